/*
 * Describes the properties of BaseRelatorioConsolidadoSeletor as metadata objects, so code can
 * refer to them through typed MetaField and MetaList members. Each bean property has one member
 * with the same name. The date period is the exception: it is reached through periodo() as a
 * nested MDataPeriodoSeletor. The three constructors make the instance a root, or a child of
 * another MetaBean, optionally under an alias.
 */
package br.gov.alnovex.report.common.api.painelquadros;

import br.gov.alnovex.report.common.api.relatorios.MDataPeriodoSeletor;
import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;

public class MBaseRelatorioConsolidadoSeletor extends MetaBean<BaseRelatorioConsolidadoSeletor> {

	/**
	 * Shared root instance with no parent, for callers that need no nesting path.
	 */
	public static final MBaseRelatorioConsolidadoSeletor meta = new MBaseRelatorioConsolidadoSeletor();
	public final MetaList<String> quadros = createList("quadros");
	public final MetaField<Long> idDimMunicipio = createField(Long.class, "idDimMunicipio");
	public final MetaField<Long> idDimUnidadeSaude = createField(Long.class, "idDimUnidadeSaude");
	public final MetaField<Long> idDimEquipe = createField(Long.class, "idDimEquipe");
	public final MetaField<Long> idDimProfissional = createField(Long.class, "idDimProfissional");
	public final MetaField<Long> idDimCbo = createField(Long.class, "idDimCbo");
	/**
	 * Stays null until periodo() first runs, so read it only through that method.
	 */
	private MDataPeriodoSeletor periodo;
	public final MetaField<String> nomeUnidadeFederacao = createField(String.class, "nomeUnidadeFederacao");
	public final MetaField<String> codigoIbge = createField(String.class, "codigoIbge");
	public final MetaField<String> municipioNome = createField(String.class, "municipioNome");
	public final MetaField<String> cnes = createField(String.class, "cnes");
	public final MetaField<String> unidadeSaudeNome = createField(String.class, "unidadeSaudeNome");
	public final MetaField<String> ine = createField(String.class, "ine");
	public final MetaField<String> equipeNome = createField(String.class, "equipeNome");
	public final MetaField<String> usuarioNome = createField(String.class, "usuarioNome");
	public final MetaField<String> profissionalNome = createField(String.class, "profissionalNome");
	public final MetaField<String> cboNome = createField(String.class, "cboNome");

	public MBaseRelatorioConsolidadoSeletor() {
		super(BaseRelatorioConsolidadoSeletor.class);
	}

	/**
	 * Child form: the raw MetaBean cast passes the wildcard-typed parent on to the superclass
	 * constructor.
	 */
	public MBaseRelatorioConsolidadoSeletor(MetaBean<?> parent) {
		super((MetaBean) parent, BaseRelatorioConsolidadoSeletor.class);
	}

	public MBaseRelatorioConsolidadoSeletor(MetaBean<?> parent, String alias) {
		super((MetaBean) parent, BaseRelatorioConsolidadoSeletor.class, alias);
	}

	/**
	 * The first call builds the nested meta with this bean as parent and the name "periodo". Later
	 * calls return that same object, so every caller shares one instance.
	 */
	public MDataPeriodoSeletor periodo() {
		if (this.periodo == null) {
			this.periodo = new MDataPeriodoSeletor(this, "periodo");
		}
		return this.periodo;
	}
}
