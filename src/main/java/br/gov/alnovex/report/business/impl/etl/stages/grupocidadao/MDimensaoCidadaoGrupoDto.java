/*
 * Metamodel for DimensaoCidadaoGrupoDto. Each public MetaField binds a property name to a Java
 * type, and the static meta instance is the target of every column that the load stage's select()
 * reads. The string given to createField must match a DTO property, so renaming a DTO property
 * needs the same change here.
 */
package br.gov.alnovex.report.business.impl.etl.stages.grupocidadao;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

import java.sql.Date;

public class MDimensaoCidadaoGrupoDto extends MetaBean<DimensaoCidadaoGrupoDto> {
	
	/**
	 * A shared instance built with the no-argument constructor; its fields are final, so one
	 * instance serves every select.
	 */
	public static final MDimensaoCidadaoGrupoDto meta = new MDimensaoCidadaoGrupoDto();
	
	public final MetaField<Long> coCidadao = createField(Long.class, "coCidadao");
	public final MetaField<String> nuCns = createField(String.class, "nuCns");
	public final MetaField<String> nuCpf = createField(String.class, "nuCpf");
	public final MetaField<String> nuUuidOrigem = createField(String.class, "nuUuidOrigem");					
	public final MetaField<String> nuUuidUltimaFicha = createField(String.class, "nuUuidUltimaFicha");						
	
	public final MetaField<Long> coCidadaoMaster = createField(Long.class, "coCidadaoMaster");
	public final MetaField<String> noCidadao = createField(String.class, "noCidadao");
	public final MetaField<String> noSocial = createField(String.class, "noSocial");
	public final MetaField<String> nuCnsMaster = createField(String.class, "nuCnsMaster");
	/**
	 * Typed as java.sql.Date, as imported above, so the matching DTO property must accept that
	 * type.
	 */
	public final MetaField<Date> dtNascimento = createField(Date.class, "dtNascimento");
	public final MetaField<String> noSexo = createField(String.class, "noSexo");
	public final MetaField<String> tpIdentidadeGenero = createField(String.class, "tpIdentidadeGenero");
	public final MetaField<String> nuTelefoneCelular = createField(String.class, "nuTelefoneCelular");
	/**
	 * This status field and the two team exit status fields are carried as Integer, not Boolean.
	 */
	public final MetaField<Integer> stFaleceu = createField(Integer.class, "stFaleceu");
	
	public final MetaField<String> nuCnes = createField(String.class, "nuCnes");
	public final MetaField<String> nuIne = createField(String.class, "nuIne");
	public final MetaField<Integer> stSaidaCadastroObito = createField(Integer.class, "stSaidaCadastroObito");
	public final MetaField<Integer> stSaidaCadastroTerritorio = createField(Integer.class, "stSaidaCadastroTerritorio");		
	
	public MDimensaoCidadaoGrupoDto() {
		super(DimensaoCidadaoGrupoDto.class);
	}

	/**
	 * The constructors that take a parent MetaBean, with or without an alias, pass these straight
	 * to the matching MetaBean constructor.
	 */
	public MDimensaoCidadaoGrupoDto(MetaBean<?> que) {
		super(que, DimensaoCidadaoGrupoDto.class);
	}

	public MDimensaoCidadaoGrupoDto(MetaBean<?> que, String alias) {
		super(que, DimensaoCidadaoGrupoDto.class, alias);
	}
		
}
