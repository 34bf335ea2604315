/*
 * Maps the professional's CNS, CBO, INE and CNES from e-SUS transport headers into a flat
 * LotacaoFicha, passing the INE through ETLHelper.adjustment and copying the other three
 * unchanged. Multi-lotação headers provide either the main form's lotação or the shared-attendance
 * one. The shared one may be absent, and then an empty LotacaoFicha with all four fields null
 * comes back instead of null, so callers can read its getters without a null check. The single-
 * and multi-lotação header types each get their own extract overload with the same field mapping.
 */
package br.gov.alnovex.report.business.impl.etl.extract.helper;

import br.gov.bradebex.esus.cds.transport.dto.common.LotacaoHeaderTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.UnicaLotacaoHeaderTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.VariasLotacoesHeaderTransport;

public class ExtractLotacaoHeaderFicha {


    public static LotacaoFicha extract(final VariasLotacoesHeaderTransport lotacoesHeaderTransport) {

        // The main lotação must be present: the private extract reads its getters directly and
        // throws NullPointerException on null.
        final LotacaoHeaderTransport lotacaoFormPrincipal = lotacoesHeaderTransport.getLotacaoFormPrincipal();

        return extract(lotacaoFormPrincipal);

    }

    public static LotacaoFicha extractCompartilhado(final VariasLotacoesHeaderTransport lotacoesHeaderTransport) {

        final LotacaoHeaderTransport lotacaoFormAtendimentoCompartilhado = lotacoesHeaderTransport.getLotacaoFormAtendimentoCompartilhado();

        // The shared-attendance lotação is optional, so it goes through extractNullable rather
        // than extract.
        return extractNullable(lotacaoFormAtendimentoCompartilhado);
    }

    public static LotacaoFicha extractNullable(final LotacaoHeaderTransport lotacoesHeaderTransport) {

        if (lotacoesHeaderTransport != null) {
            return extract(lotacoesHeaderTransport);
        } else {
            // A LotacaoFicha with every field null stands for "no lotação", never a null
            // reference.
            return new LotacaoFicha();
        }

    }

    public static LotacaoFicha extract(final UnicaLotacaoHeaderTransport lotacaoHeaderTransport) {
        final LotacaoFicha lotacaoFicha = new LotacaoFicha();

        lotacaoFicha.setCnsProfissional(lotacaoHeaderTransport.getProfissionalCNS());
        lotacaoFicha.setCboProfissional(lotacaoHeaderTransport.getCboCodigo_2002());
        // INE is trimmed, inner space runs collapsed and blank turned into null, e.g. " 0001  23 "
        // becomes "0001 23".
        lotacaoFicha.setIne(ETLHelper.adjustment(lotacaoHeaderTransport.getIne()));
        lotacaoFicha.setCnes(lotacaoHeaderTransport.getCnes());
        return lotacaoFicha;
    }

    /**
     * Same mapping as the UnicaLotacaoHeaderTransport overload; when changing which fields are
     * copied or normalized, change both.
     */
    private static LotacaoFicha extract(final LotacaoHeaderTransport lotacaoHeaderTransport) {
        final LotacaoFicha lotacaoFicha = new LotacaoFicha();

        lotacaoFicha.setCnsProfissional(lotacaoHeaderTransport.getProfissionalCNS());
        lotacaoFicha.setCboProfissional(lotacaoHeaderTransport.getCboCodigo_2002());
        lotacaoFicha.setIne(ETLHelper.adjustment(lotacaoHeaderTransport.getIne()));
        lotacaoFicha.setCnes(lotacaoHeaderTransport.getCnes());
        return lotacaoFicha;
    }

    /**
     * Mutable holder of the four lotação codes; each field stays null until its setter is called.
     */
    public static class LotacaoFicha {

        private String cnsProfissional;
        private String cboProfissional;
        private String ine;
        private String cnes;

        public String getCnsProfissional() {
            return cnsProfissional;
        }

        public String getCboProfissional() {
            return cboProfissional;
        }

        public String getIne() {
            return ine;
        }

        public String getCnes() {
            return cnes;
        }

        public void setCnsProfissional(final String cnsProfissional) {
            this.cnsProfissional = cnsProfissional;
        }

        public void setCboProfissional(final String cboProfissional) {
            this.cboProfissional = cboProfissional;
        }

        public void setIne(final String ine) {
            this.ine = ine;
        }

        public void setCnes(final String cnes) {
            this.cnes = cnes;
        }

    }

}
