/*
 * Turns a title and a stream of description and quantity rows into CSV bytes. The output is a
 * title line, then a header line with Descrição and Valor, then one line per row.
 */
package br.gov.alnovex.report.business.impl.painelquadros.quadros.report.builders;

import br.ufsc.bridge.csv.WriterCsv;
import br.ufsc.bridge.pec.backend.integration.WriteableCsv;

import java.io.IOException;
import java.util.Iterator;

public class BuilderCsvListReport {

    private String title;
    private Iterator<QuadroListReportDTO> data;

    public BuilderCsvListReport(final String title,
                                final Iterator<QuadroListReportDTO> data) {
        this.title = title;
        this.data = data;
    }

    /**
     * Consumes the iterator, so a second call yields only the title and header. Two DTOs give four
     * lines in all.
     */
    public byte[] generate() throws IOException {

        final WriteableCsv writerCsv = new WriterCsv();
        writerCsv.append(title);
        writerCsv.newLine();

        writerCsv.append("Descrição");
        writerCsv.separator();
        writerCsv.append("Valor");
        writerCsv.newLine();

        while(data.hasNext()) {
            final QuadroListReportDTO dto = data.next();

            writerCsv.append(dto.getDescricao());
            writerCsv.separator();
            writerCsv.append(dto.getQuantidade());
            writerCsv.newLine();
        }

        return writerCsv.toByteArray();
    }
}
