package br.gov.alnovex.report.common.api.painelquadrosfichas;

import br.gov.alnovex.report.common.api.consolidado.TipoProducao;
import br.gov.alnovex.report.common.api.relatorios.MDataPeriodoSeletor;
import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;

import java.util.Collection;

/**
 * Metadata describing RelatorioProducaoSerieHistoricaSeletor's properties.
 */
public class MRelatorioProducaoSerieHistoricaSeletor extends MetaBean<RelatorioProducaoSerieHistoricaSeletor> {

    public static final MRelatorioProducaoSerieHistoricaSeletor meta = new MRelatorioProducaoSerieHistoricaSeletor();

    private MDataPeriodoSeletor periodo;

    public final MetaField<RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe> nivelDetalhe = createField(RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe.class, "nivelDetalhe");

    public final MetaField<RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe> nivelDetalheGroup1 = createField(RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe.class, "nivelDetalheGroup1");

    public final MetaField<RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe> nivelDetalheGroup2 = createField(RelatorioProducaoSerieHistoricaSeletor.NivelDetalhe.class, "nivelDetalheGroup2");

    public final MetaField<Boolean> filtraNivelDetalhe = createField(Boolean.class, "filtraNivelDetalhe");

    public final MetaField<Boolean> filtraMunicipio = createField(Boolean.class, "filtraMunicipio");

    public final MetaField<Boolean> filtraUnidadeSaude = createField(Boolean.class, "filtraUnidadeSaude");

    public final MetaField<Long> idDimMunicipio = createField(Long.class, "idDimMunicipio");

    public final MetaField<Long> idDimUnidadeSaude = createField(Long.class, "idDimUnidadeSaude");

    public final MetaField<Long> idDimEquipe = createField(Long.class, "idDimEquipe");

    public final MetaList<Long> idDimProfissional = createList("idDimProfissional");

    public final MetaField<Long> idDimCbo = createField(Long.class, "idDimCbo");

    public final MetaField<String> nomeUnidadeFederacao = createField(String.class, "nomeUnidadeFederacao");

    public final MetaField<String> municipioNome = createField(String.class, "municipioNome");

    public final MetaField<String> unidadeSaudeNome = createField(String.class, "unidadeSaudeNome");

    public final MetaField<String> equipeNome = createField(String.class, "equipeNome");

    public final MetaField<String> usuarioNome = createField(String.class, "usuarioNome");

    public final MetaField<String> profissionalNomeComCns = createField(String.class, "profissionalNomeComCns");

    public final MetaField<String> cboNome = createField(String.class, "cboNome");

    public final MetaField<String> grupoCboIdentificador = createField(String.class, "grupoCboIdentificador");

    public final MetaField<String> grupoCboDescricao = createField(String.class, "grupoCboDescricao");

    public final MetaField<TipoProducao> tipoProducao = createField(TipoProducao.class, "tipoProducao");

    public final MetaField<Collection> descricaoSeletores = createField(Collection.class, "descricaoSeletores");

    public MRelatorioProducaoSerieHistoricaSeletor() {
        super(RelatorioProducaoSerieHistoricaSeletor.class);
    }

    public MRelatorioProducaoSerieHistoricaSeletor(MetaBean<?> parent) {
        super(parent, RelatorioProducaoSerieHistoricaSeletor.class);
    }

    public MRelatorioProducaoSerieHistoricaSeletor(MetaBean<?> parent, String alias) {
        super(parent, RelatorioProducaoSerieHistoricaSeletor.class, alias);
    }

    public MDataPeriodoSeletor periodo() {
        if (periodo == null) {
            periodo = new MDataPeriodoSeletor(this, "periodo");
        }
        return periodo;
    }
}
