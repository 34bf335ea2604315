/*
 * Describes the properties of RelatorioProducaoSerieHistoricaSeletor as metadata fields, reached
 * through the shared meta instance. Validation can then name those properties without strings of
 * its own.
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

import br.gov.alnovex.report.common.api.relatorios.MDataPeriodoSeletor;
import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;

/**
 * Metadata of the RelatorioProducaoSerieHistoricaSeletor properties its validator names.
 */
public class MRelatorioProducaoSerieHistoricaSeletor extends MetaBean<RelatorioProducaoSerieHistoricaSeletor> {

    public static final MRelatorioProducaoSerieHistoricaSeletor meta = new MRelatorioProducaoSerieHistoricaSeletor();

    private MDataPeriodoSeletor periodo;

    /**
     * Each string names the property the field stands for, so the string and the property must
     * change together.
     */
    public final MetaField<RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe> nivelDetalhe = createField(RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe.class, "nivelDetalhe");

    public final MetaField<Long> idDimMunicipio = createField(Long.class, "idDimMunicipio");

    public final MetaField<Long> idDimUnidadeSaude = createField(Long.class, "idDimUnidadeSaude");

    public final MetaField<Long> idDimEquipe = createField(Long.class, "idDimEquipe");

    /**
     * idDimProfissional holds a list of ids, hence createList instead of createField.
     */
    public final MetaList<Long> idDimProfissional = createList("idDimProfissional");

    public final MetaField<Long> idDimCbo = createField(Long.class, "idDimCbo");

    public MRelatorioProducaoSerieHistoricaSeletor() {
        super(RelatorioProducaoSerieHistoricaSeletor.class);
    }

    /**
     * periodo is built on the first call with this bean as parent and reused afterwards.
     */
    public MDataPeriodoSeletor periodo() {
        if (periodo == null) {
            periodo = new MDataPeriodoSeletor(this, "periodo");
        }
        return periodo;
    }
}
