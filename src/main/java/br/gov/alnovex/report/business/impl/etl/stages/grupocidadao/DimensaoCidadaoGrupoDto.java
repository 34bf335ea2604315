/*
 * Holds one citizen-group row for the citizen-group dimension load, combining the group record's
 * own identifiers, the personal data of its master citizen and that citizen's team link. The
 * loader's select() fills each field by column through MDimensaoCidadaoGrupoDto.meta, whose field
 * names match the fields here, and then passes the resulting list on for processing. Every field
 * is a nullable wrapper type, so a column that comes back empty stays null rather than turning
 * into a zero or a false.
 */
package br.gov.alnovex.report.business.impl.etl.stages.grupocidadao;

import br.ufsc.bridge.metafy.Metafy;

import java.sql.Date;

@Metafy
public class DimensaoCidadaoGrupoDto {
	
	/**
	 * This field and the five below it are read from the group row itself.
	 */
	private Long coCidadao;
	private String nuCns;
	private String nuCpf;
	private String nuUuidOrigem;
	private String nuUuidUltimaFicha;
	/**
	 * Key of the citizen that the group row's master column points at; the loader joins the
	 * citizen table on this value.
	 */
	private Long coCidadaoMaster;
	/**
	 * This field and the seven below it come from the master citizen's row, not from the group
	 * row.
	 */
	private String noCidadao;
	private String noSocial;
	/**
	 * Filled from the master citizen's nuCns column, so it can differ from nuCns, which comes from
	 * the group row.
	 */
	private String nuCnsMaster;
	private Date dtNascimento;
	private String noSexo;
	private String tpIdentidadeGenero;
	private String nuTelefoneCelular;
	private Integer stFaleceu;
	/**
	 * This field and the three below it come from a left-joined team link, so all four are null
	 * when the master citizen has no such link.
	 */
	private String nuCnes;
	private String nuIne;
	private Integer stSaidaCadastroObito;
	private Integer stSaidaCadastroTerritorio;
	
	public Long getCoCidadao() {
		return coCidadao;
	}
	
	public String getNuCns() {
		return nuCns;
	}
	
	public String getNuCpf() {
		return nuCpf;
	}
	
	public String getNuUuidOrigem() {
		return nuUuidOrigem;
	}
	
	public String getNuUuidUltimaFicha() {
		return nuUuidUltimaFicha;
	}
	
	public Long getCoCidadaoMaster() {
		return coCidadaoMaster;
	}
	
	public String getNoCidadao() {
		return noCidadao;
	}
	
	public String getNoSocial() {
		return noSocial;
	}
	
	public String getNuCnsMaster() {
		return nuCnsMaster;
	}
	
	public Date getDtNascimento() {
		return dtNascimento;
	}
	
	public String getNoSexo() {
		return noSexo;
	}
	
	public String getTpIdentidadeGenero() {
		return tpIdentidadeGenero;
	}
	
	public String getNuTelefoneCelular() {
		return nuTelefoneCelular;
	}
	
	public Integer getStFaleceu() {
		return stFaleceu;
	}
	
	public String getNuCnes() {
		return nuCnes;
	}
	
	public String getNuIne() {
		return nuIne;
	}
	
	public Integer getStSaidaCadastroObito() {
		return stSaidaCadastroObito;
	}
	
	public Integer getStSaidaCadastroTerritorio() {
		return stSaidaCadastroTerritorio;
	}
	
	public void setCoCidadao(final Long coCidadao) {
		this.coCidadao = coCidadao;
	}
	
	public void setNuCns(final String nuCns) {
		this.nuCns = nuCns;
	}
	
	public void setNuCpf(final String nuCpf) {
		this.nuCpf = nuCpf;
	}
	
	public void setNuUuidOrigem(final String nuUuidOrigem) {
		this.nuUuidOrigem = nuUuidOrigem;
	}
	
	public void setNuUuidUltimaFicha(final String nuUuidUltimaFicha) {
		this.nuUuidUltimaFicha = nuUuidUltimaFicha;
	}
	
	public void setCoCidadaoMaster(final Long coCidadaoMaster) {
		this.coCidadaoMaster = coCidadaoMaster;
	}
	
	public void setNoCidadao(final String noCidadao) {
		this.noCidadao = noCidadao;
	}
	
	public void setNoSocial(final String noSocial) {
		this.noSocial = noSocial;
	}
	
	public void setNuCnsMaster(final String nuCnsMaster) {
		this.nuCnsMaster = nuCnsMaster;
	}
	
	public void setDtNascimento(final Date dtNascimento) {
		this.dtNascimento = dtNascimento;
	}
	
	public void setNoSexo(final String noSexo) {
		this.noSexo = noSexo;
	}
	
	public void setTpIdentidadeGenero(final String tpIdentidadeGenero) {
		this.tpIdentidadeGenero = tpIdentidadeGenero;
	}
	
	public void setNuTelefoneCelular(final String nuTelefoneCelular) {
		this.nuTelefoneCelular = nuTelefoneCelular;
	}
	
	public void setStFaleceu(final Integer stFaleceu) {
		this.stFaleceu = stFaleceu;
	}
	
	public void setNuCnes(final String nuCnes) {
		this.nuCnes = nuCnes;
	}
	
	public void setNuIne(final String nuIne) {
		this.nuIne = nuIne;
	}
	
	public void setStSaidaCadastroObito(final Integer stSaidaCadastroObito) {
		this.stSaidaCadastroObito = stSaidaCadastroObito;
	}
	
	public void setStSaidaCadastroTerritorio(final Integer stSaidaCadastroTerritorio) {
		this.stSaidaCadastroTerritorio = stSaidaCadastroTerritorio;
	}

	public DimensaoCidadaoGrupoDto() {
		super();
	}

	/**
	 * Parameters follow the field declaration order; many neighbouring parameters are Strings or
	 * Integers, so a positional call that swaps two of them still compiles and silently stores
	 * values in the wrong fields.
	 */
	public DimensaoCidadaoGrupoDto(final Long coCidadao, final String nuCns, final String nuCpf, final String nuUuidOrigem, final String nuUuidUltimaFicha, final Long coCidadaoMaster,
			final String noCidadao, final String noSocial, final String nuCnsMaster, final Date dtNascimento, final String noSexo, final String tpIdentidadeGenero, final String nuTelefoneCelular,
			final Integer stFaleceu, final String nuCnes, final String nuIne, final Integer stSaidaCadastroObito, final Integer stSaidaCadastroTerritorio) {
		super();
		this.coCidadao = coCidadao;
		this.nuCns = nuCns;
		this.nuCpf = nuCpf;
		this.nuUuidOrigem = nuUuidOrigem;
		this.nuUuidUltimaFicha = nuUuidUltimaFicha;
		this.coCidadaoMaster = coCidadaoMaster;
		this.noCidadao = noCidadao;
		this.noSocial = noSocial;
		this.nuCnsMaster = nuCnsMaster;
		this.dtNascimento = dtNascimento;
		this.noSexo = noSexo;
		this.tpIdentidadeGenero = tpIdentidadeGenero;
		this.nuTelefoneCelular = nuTelefoneCelular;
		this.stFaleceu = stFaleceu;
		this.nuCnes = nuCnes;
		this.nuIne = nuIne;
		this.stSaidaCadastroObito = stSaidaCadastroObito;
		this.stSaidaCadastroTerritorio = stSaidaCadastroTerritorio;
	}
	
}
