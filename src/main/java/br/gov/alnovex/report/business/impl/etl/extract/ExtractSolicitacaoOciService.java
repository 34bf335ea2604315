/*
 * Records one OCI request fact for each OCI request attached to a ficha. The caller supplies the
 * header with the lotacoes, the ficha UUID, the citizen's CNS and CPF, the ficha type, the shift,
 * the request list and the transport UUID. Fields shared by every request are set once on a single
 * DTO. Then, for each request, only the SIGTAP procedure code is replaced before the DTO is
 * loaded.
 */
package br.gov.alnovex.report.business.impl.etl.extract;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractLotacaoHeaderFicha;
import br.gov.alnovex.report.business.impl.etl.fato.common.FatoSolicitacaoOciDto;
import br.gov.alnovex.report.business.impl.etl.fato.common.FatoSolicitacaoOciServiceImpl;
import br.gov.alnovex.report.business.impl.etl.extract.helper.ExtractDimensoesFicha;
import br.gov.bradebex.esus.cds.transport.dto.common.SolicitacaoOciTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.VariasLotacoesHeaderTransport;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Component;

@Component
public class ExtractSolicitacaoOciService {

    private final FatoSolicitacaoOciServiceImpl fatoSolicitacaoOciService;

    public ExtractSolicitacaoOciService(final FatoSolicitacaoOciServiceImpl fatoSolicitacaoOciService) {
        this.fatoSolicitacaoOciService = fatoSolicitacaoOciService;
    }

    /**
     * lotacoesHeaderTransport must be non-null whenever the list has items. Duplicate SIGTAP codes
     * in the list produce duplicate loads.
     */
    public void extract(ReportEtlContext reportEtlContext,
                        VariasLotacoesHeaderTransport lotacoesHeaderTransport,
                        String uuidFicha,
                        String cnsCidadao,
                        String cpfCidadao,
                        Long tipoFicha,
                        Long turno,
                        List<SolicitacaoOciTransport> solicitacoesOci,
                        String uuidDadoTransp
    ) throws ETLException {
        // CollectionUtils.isEmpty is true for both null and empty lists, so neither case touches
        // the header or loads anything.
        if (CollectionUtils.isEmpty(solicitacoesOci)) {
            return;
        }

        final FatoSolicitacaoOciDto dto = new FatoSolicitacaoOciDto();
        dto.setTipoFicha(tipoFicha);
        dto.setUuidFicha(uuidFicha);
        dto.setUuidDadoTransp(uuidDadoTransp);
        dto.setTurno(turno);
        dto.setIbgeMunicipio(lotacoesHeaderTransport.getCodigoIbgeMunicipio());
        dto.setDataAtendimento(lotacoesHeaderTransport.getDataAtendimento());
        // Both the principal lotacao and the shared-attendance lotacao come from the same header.
        dto.setLotacaoPrincipal(ExtractLotacaoHeaderFicha.extract(lotacoesHeaderTransport));
        dto.setLotacaoAtendCompartilhado(ExtractLotacaoHeaderFicha.extractCompartilhado(lotacoesHeaderTransport));
        dto.setCnsCidadao(ExtractDimensoesFicha.cns(cnsCidadao));
        dto.setCpfCidadao(ExtractDimensoesFicha.cpf(cpfCidadao));

        // The same dto is reused; only the procedure changes for each request
        for (SolicitacaoOciTransport solicitacaoOciTransport : solicitacoesOci) {
            dto.setProcedimento(solicitacaoOciTransport.getCodigoSigtap());

            // The same DTO instance is passed on every iteration. If load kept the reference,
            // later iterations would overwrite its procedure code.
            fatoSolicitacaoOciService.load(reportEtlContext, dto);
        }
    }
}
