/*
 * A mutable pair of dates whose only logic turns them into header text.
 */
package br.gov.alnovex.report.common.api.relatorios;

import br.ufsc.bridge.metafy.Metafy;

import java.text.SimpleDateFormat;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * A period of days, both ends included. Without a final date it stands for the single initial
 * date.
 */
@Getter
@Setter
@Metafy
public class DataPeriodoSeletor {

    private Date dateInicial;
    private Date dateFinal;

    /**
     * As the report header prints it: "01/03/2024 a 31/03/2024", or only the initial date.
     */
    @Override
    public String toString() {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe, and a
        // shared instance could mix up concurrent calls.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        String inicial = dateInicial == null ? "" : format.format(dateInicial);
        // With both dates null the result is an empty string; with only dateFinal set it is " a
        // 31/03/2024", with nothing before the separator.
        return dateFinal == null ? inicial : inicial + " a " + format.format(dateFinal);
    }
}
