/*
 * Describes the properties of RelatorioFichaSeletor with the metafy MetaBean API. Each public
 * final field pairs a property name with its Java type: createField for single values and
 * createList for multi-valued properties. The shared instance meta acts as a root, while the
 * parent and alias constructors let this description sit inside another meta bean. The nested
 * period description is not a field initializer and is built on demand by periodo().
 */
package br.gov.alnovex.report.common.api.painelquadrosfichas;

import br.gov.alnovex.report.common.api.relatorios.MDataPeriodoSeletor;
import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;

import java.util.Collection;

public class MRelatorioFichaSeletor extends MetaBean<RelatorioFichaSeletor> {

    /**
     * Root instance, built with the no-parent constructor, for code that needs no nesting.
     */
    public static final MRelatorioFichaSeletor meta = new MRelatorioFichaSeletor();

    public final MetaList<String> quadros = createList("quadros");

    public final MetaField<Long> atorPapelId = createField(Long.class, "atorPapelId");

    public final MetaField<Long> idDimMunicipio = createField(Long.class, "idDimMunicipio");

    public final MetaField<Long> idDimUnidadeSaude = createField(Long.class, "idDimUnidadeSaude");

    public final MetaField<Long> idDimEquipe = createField(Long.class, "idDimEquipe");

    /**
     * Created with createList, unlike idDimEquipe and idDimCbo, so this property holds a list of
     * Long values rather than one.
     */
    public final MetaList<Long> idDimProfissional = createList("idDimProfissional");

    public final MetaField<Long> idDimCbo = createField(Long.class, "idDimCbo");

    /**
     * Stays null until periodo() is first called.
     */
    private MDataPeriodoSeletor periodo;

    public final MetaField<Boolean> dataPeriodo = createField(Boolean.class, "dataPeriodo");

    public final MetaField<String> nomeUnidadeFederacao = createField(String.class, "nomeUnidadeFederacao");

    public final MetaField<String> codigoIbge = createField(String.class, "codigoIbge");

    public final MetaField<String> municipioNome = createField(String.class, "municipioNome");

    public final MetaField<String> cnes = createField(String.class, "cnes");

    public final MetaField<String> unidadeSaudeNome = createField(String.class, "unidadeSaudeNome");

    public final MetaField<String> ine = createField(String.class, "ine");

    public final MetaField<String> equipeNome = createField(String.class, "equipeNome");

    public final MetaField<String> usuarioNome = createField(String.class, "usuarioNome");

    public final MetaField<String> profissionalNomeComCns = createField(String.class, "profissionalNomeComCns");

    public final MetaField<String> profissionalNome = createField(String.class, "profissionalNome");

    public final MetaField<String> profissionalCns = createField(String.class, "profissionalCns");

    public final MetaField<String> cboNome = createField(String.class, "cboNome");

    public final MetaField<String> grupoCboIdentificador = createField(String.class, "grupoCboIdentificador");

    public final MetaField<String> grupoCboDescricao = createField(String.class, "grupoCboDescricao");

    public final MetaList<Long> idsEquipePrincipalMaisEquipesVinculadas = createList("idsEquipePrincipalMaisEquipesVinculadas");

    public final MetaField<PainelFichasQuadroTypes> type = createField(PainelFichasQuadroTypes.class, "type");

    /**
     * Declared with the raw Collection class, so the element type of this property is not carried
     * in the metadata.
     */
    public final MetaField<Collection> descricaoSeletores = createField(Collection.class, "descricaoSeletores");

    public MRelatorioFichaSeletor() {
        super(RelatorioFichaSeletor.class);
    }

    /**
     * Nests this description under the given parent bean, with no alias.
     */
    public MRelatorioFichaSeletor(MetaBean<?> parent) {
        super(parent, RelatorioFichaSeletor.class);
    }

    /**
     * Like the parent constructor, but it also passes an alias to the MetaBean superclass.
     */
    public MRelatorioFichaSeletor(MetaBean<?> parent, String alias) {
        super(parent, RelatorioFichaSeletor.class, alias);
    }

    /**
     * Creates the MDataPeriodoSeletor on the first call, with this bean as parent and "periodo" as
     * the property name, then returns that same object on later calls.
     */
    public MDataPeriodoSeletor periodo() {
        if (periodo == null) {
            periodo = new MDataPeriodoSeletor(this, "periodo");
        }
        return periodo;
    }
}
