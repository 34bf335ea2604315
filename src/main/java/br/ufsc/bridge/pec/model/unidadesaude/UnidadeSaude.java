/*
 * Maps TB_UNIDADE_SAUDE to a JPA entity holding CNES and CNPJ codes, names, contact numbers, an
 * embedded address, lazy links to a type and a subtype, and two flags stored as numbers. Ids come
 * from a pooled database sequence, the address object exists from construction, and localidadeId
 * only mirrors a column that this field never writes. Equality and hash are computed from every
 * field, id included, so both change whenever any field is set.
 */
package br.ufsc.bridge.pec.model.unidadesaude;

import br.ufsc.bridge.pec.model.config.NormalizedClone;
import br.ufsc.bridge.pec.model.endereco.Endereco;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "TB_UNIDADE_SAUDE")
public class UnidadeSaude
implements Serializable
{

	private static final String SEQUENCE_NAME = "SQ_UNIDADESAUDE_COSEQUNDSAUDE";
	
	private static final long serialVersionUID = 2459094463021865694L;

	/**
	 * With pooled-lo and an increment_size of 50, one sequence value is read and used as the low
	 * end of a block of 50 ids handed out in memory. For example, if the sequence returns 101,
	 * this generator assigns 101 to 150 before it reads the sequence again. The database sequence
	 * must step by 50, or blocks overlap.
	 */
	@Id
	@Column( name = "CO_SEQ_UNIDADE_SAUDE" )
	@GeneratedValue( strategy = GenerationType.SEQUENCE, generator = SEQUENCE_NAME )
	@GenericGenerator( name = SEQUENCE_NAME, strategy = "org.hibernate.id.enhanced.SequenceStyleGenerator", parameters = {
			@Parameter( name = "sequence_name", value = SEQUENCE_NAME ),
			@Parameter( name = "initial_value", value = "1" ),
			@Parameter( name = "increment_size", value = "50" ),
			@Parameter( name = "optimizer", value = "pooled-lo" ) } )
	private Long id;

	@Column( name = "NU_CNES", length = 20 )
	private String cnes;

	@Column( name = "NU_CNPJ", length = 14 )
	private String cnpj;

	@Column( name = "NO_UNIDADE_SAUDE" )
	protected String nome;

	/**
	 * Nothing in this class derives nomeFiltro from nome; it holds whatever was loaded or last
	 * passed to setNomeFiltro.
	 */
	@NormalizedClone
	@Column( name = "NO_UNIDADE_SAUDE_FILTRO" )
	protected String nomeFiltro;

	/**
	 * FetchType.LAZY loads the TipoUnidadeSaude only on first access, so getTipo may return an
	 * uninitialized Hibernate proxy that needs an open session to read.
	 */
	@ManyToOne( fetch = FetchType.LAZY )
	@JoinColumn( name = "TP_UNIDADE_SAUDE" )
	private TipoUnidadeSaude tipo;

	@ManyToOne( fetch = FetchType.LAZY )
	@JoinColumn( name = "CO_SUBTP_UNIDADE_SAUDE" )
	private SubtipoUnidadeSaude subtipo;

	/**
	 * NumericBooleanType stores true as 1 and false as 0; because the column is not null, ativo
	 * has to be set before saving.
	 */
	@Column( name = "ST_ATIVO", nullable = false )
	@Type( type = "org.hibernate.type.NumericBooleanType" )
	private Boolean ativo;

	@Column( name = "NU_TELEFONE_COMERCIAL" )
	private String telefone1;

	@Column( name = "NU_TELEFONE_COMERCIAL2" )
	private String telefone2;

	@Column( name = "NU_TELEFONE_FAX" )
	private String fax;

	@Column( name = "DS_EMAIL" )
	private String email;

	/**
	 * Starts as an empty Endereco, so getEndereco is non-null on a new instance; setEndereco can
	 * still replace it with null, and equals and hashCode handle that case.
	 */
	@Embedded
	private Endereco endereco = new Endereco();

	/**
	 * Because insertable and updatable are false, Hibernate only reads this column into
	 * localidadeId; setLocalidadeId changes the in-memory value but never what is written.
	 */
	@Column( name = "CO_LOCALIDADE_ENDERECO", insertable = false, updatable = false )
	private Long localidadeId;

	/**
	 * Unlike ativo, this column has no not-null constraint, so getIsReseted can return null.
	 */
	@Column( name = "ST_CNES_RESET" )
	@Type( type = "org.hibernate.type.NumericBooleanType" )
	private Boolean isReseted;

	public Long getId() {
		return this.id;
	}

	public String getCnes() {
		return this.cnes;
	}

	public String getCnpj() {
		return this.cnpj;
	}

	public String getNome() {
		return this.nome;
	}

	public String getNomeFiltro() {
		return this.nomeFiltro;
	}

	public TipoUnidadeSaude getTipo() {
		return this.tipo;
	}

	public SubtipoUnidadeSaude getSubtipo() {
		return this.subtipo;
	}

	public Boolean getAtivo() {
		return this.ativo;
	}

	public String getTelefone1() {
		return this.telefone1;
	}

	public String getTelefone2() {
		return this.telefone2;
	}

	public String getFax() {
		return this.fax;
	}

	public String getEmail() {
		return this.email;
	}

	public Endereco getEndereco() {
		return this.endereco;
	}

	public Long getLocalidadeId() {
		return this.localidadeId;
	}

	public Boolean getIsReseted() {
		return this.isReseted;
	}

	public void setId( final Long id ) {
		this.id = id;
	}

	public void setCnes( final String cnes ) {
		this.cnes = cnes;
	}

	public void setCnpj( final String cnpj ) {
		this.cnpj = cnpj;
	}

	public void setNome( final String nome ) {
		this.nome = nome;
	}

	public void setNomeFiltro( final String nomeFiltro ) {
		this.nomeFiltro = nomeFiltro;
	}

	public void setTipo( final TipoUnidadeSaude tipo ) {
		this.tipo = tipo;
	}

	public void setSubtipo( final SubtipoUnidadeSaude subtipo ) {
		this.subtipo = subtipo;
	}

	public void setAtivo( final Boolean ativo ) {
		this.ativo = ativo;
	}

	public void setTelefone1( final String telefone1 ) {
		this.telefone1 = telefone1;
	}

	public void setTelefone2( final String telefone2 ) {
		this.telefone2 = telefone2;
	}

	public void setFax( final String fax ) {
		this.fax = fax;
	}

	public void setEmail( final String email ) {
		this.email = email;
	}

	public void setEndereco( final Endereco endereco ) {
		this.endereco = endereco;
	}

	public void setLocalidadeId( final Long localidadeId ) {
		this.localidadeId = localidadeId;
	}

	public void setIsReseted( final Boolean isReseted ) {
		this.isReseted = isReseted;
	}

    /**
     * Compares all fifteen fields in turn and returns false on the first mismatch; two nulls count
     * as equal. Because id is included, a copy taken before persisting stops being equal to the
     * entity once the sequence assigns its id.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof UnidadeSaude)) return false;
        final UnidadeSaude other = (UnidadeSaude) o;
        // canEqual lets a subclass that overrides it refuse equality with a plain UnidadeSaude,
        // which keeps the result the same in both directions.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$ativo = this.getAtivo();
        final Object other$ativo = other.getAtivo();
        if (this$ativo == null ? other$ativo != null : !this$ativo.equals(other$ativo)) return false;
        final Object this$localidadeId = this.getLocalidadeId();
        final Object other$localidadeId = other.getLocalidadeId();
        if (this$localidadeId == null ? other$localidadeId != null : !this$localidadeId.equals(other$localidadeId))
            return false;
        final Object this$isReseted = this.getIsReseted();
        final Object other$isReseted = other.getIsReseted();
        if (this$isReseted == null ? other$isReseted != null : !this$isReseted.equals(other$isReseted)) return false;
        final Object this$cnes = this.getCnes();
        final Object other$cnes = other.getCnes();
        if (this$cnes == null ? other$cnes != null : !this$cnes.equals(other$cnes)) return false;
        final Object this$cnpj = this.getCnpj();
        final Object other$cnpj = other.getCnpj();
        if (this$cnpj == null ? other$cnpj != null : !this$cnpj.equals(other$cnpj)) return false;
        final Object this$nome = this.getNome();
        final Object other$nome = other.getNome();
        if (this$nome == null ? other$nome != null : !this$nome.equals(other$nome)) return false;
        final Object this$nomeFiltro = this.getNomeFiltro();
        final Object other$nomeFiltro = other.getNomeFiltro();
        if (this$nomeFiltro == null ? other$nomeFiltro != null : !this$nomeFiltro.equals(other$nomeFiltro))
            return false;
        // TipoUnidadeSaude declares no equals, so tipo matches only when both getters return the
        // very same object.
        final Object this$tipo = this.getTipo();
        final Object other$tipo = other.getTipo();
        if (this$tipo == null ? other$tipo != null : !this$tipo.equals(other$tipo)) return false;
        final Object this$subtipo = this.getSubtipo();
        final Object other$subtipo = other.getSubtipo();
        if (this$subtipo == null ? other$subtipo != null : !this$subtipo.equals(other$subtipo)) return false;
        final Object this$telefone1 = this.getTelefone1();
        final Object other$telefone1 = other.getTelefone1();
        if (this$telefone1 == null ? other$telefone1 != null : !this$telefone1.equals(other$telefone1)) return false;
        final Object this$telefone2 = this.getTelefone2();
        final Object other$telefone2 = other.getTelefone2();
        if (this$telefone2 == null ? other$telefone2 != null : !this$telefone2.equals(other$telefone2)) return false;
        final Object this$fax = this.getFax();
        final Object other$fax = other.getFax();
        if (this$fax == null ? other$fax != null : !this$fax.equals(other$fax)) return false;
        final Object this$email = this.getEmail();
        final Object other$email = other.getEmail();
        if (this$email == null ? other$email != null : !this$email.equals(other$email)) return false;
        final Object this$endereco = this.getEndereco();
        final Object other$endereco = other.getEndereco();
        if (this$endereco == null ? other$endereco != null : !this$endereco.equals(other$endereco)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof UnidadeSaude;
    }

    @Override
    public int hashCode() {
        // Folds each field into result as result * 59 + fieldHash, using 43 for null and letting
        // int overflow wrap. With every field null, the first two steps give 1 * 59 + 43 = 102 and
        // 102 * 59 + 43 = 6061. Fields are folded in the same order that equals compares them, so
        // equal instances hash alike.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $ativo = this.getAtivo();
        result = result * PRIME + ($ativo == null ? 43 : $ativo.hashCode());
        final Object $localidadeId = this.getLocalidadeId();
        result = result * PRIME + ($localidadeId == null ? 43 : $localidadeId.hashCode());
        final Object $isReseted = this.getIsReseted();
        result = result * PRIME + ($isReseted == null ? 43 : $isReseted.hashCode());
        final Object $cnes = this.getCnes();
        result = result * PRIME + ($cnes == null ? 43 : $cnes.hashCode());
        final Object $cnpj = this.getCnpj();
        result = result * PRIME + ($cnpj == null ? 43 : $cnpj.hashCode());
        final Object $nome = this.getNome();
        result = result * PRIME + ($nome == null ? 43 : $nome.hashCode());
        final Object $nomeFiltro = this.getNomeFiltro();
        result = result * PRIME + ($nomeFiltro == null ? 43 : $nomeFiltro.hashCode());
        final Object $tipo = this.getTipo();
        result = result * PRIME + ($tipo == null ? 43 : $tipo.hashCode());
        final Object $subtipo = this.getSubtipo();
        result = result * PRIME + ($subtipo == null ? 43 : $subtipo.hashCode());
        final Object $telefone1 = this.getTelefone1();
        result = result * PRIME + ($telefone1 == null ? 43 : $telefone1.hashCode());
        final Object $telefone2 = this.getTelefone2();
        result = result * PRIME + ($telefone2 == null ? 43 : $telefone2.hashCode());
        final Object $fax = this.getFax();
        result = result * PRIME + ($fax == null ? 43 : $fax.hashCode());
        final Object $email = this.getEmail();
        result = result * PRIME + ($email == null ? 43 : $email.hashCode());
        final Object $endereco = this.getEndereco();
        result = result * PRIME + ($endereco == null ? 43 : $endereco.hashCode());
        // Any setter call, including the id assignment on persist, changes this value, so an
        // instance placed in a HashSet or used as a HashMap key before the change is not found
        // under its new hash.
        return result;
    }
}
