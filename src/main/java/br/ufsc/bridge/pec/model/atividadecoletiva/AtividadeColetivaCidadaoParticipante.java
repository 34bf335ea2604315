/*
 * JPA entity for one row of TB_ATIV_COL_CIDADAO_PARTICIP. It holds a participant's name, birth
 * date, sex, CPF and CNS under an id taken from a database sequence, and its getters and setters
 * read and write the fields directly.
 */
package br.ufsc.bridge.pec.model.atividadecoletiva;

import br.ufsc.bridge.pec.model.enums.Sexo;

import java.io.Serializable;
import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "TB_ATIV_COL_CIDADAO_PARTICIP")
public class AtividadeColetivaCidadaoParticipante implements Serializable {

    private static final String SEQUENCE_NAME = "SQ_TBATIVCOLCIDADAOPARTI_COSEQ";

    /**
     * With allocationSize = 1 the provider takes one sequence value per new row instead of
     * reserving a block of ids in memory.
     */
    @Id
    @SequenceGenerator(name = SEQUENCE_NAME, sequenceName = SEQUENCE_NAME, allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.AUTO, generator = SEQUENCE_NAME)
    @Column(name = "CO_SEQ_CIDADAO_PARTICIPANTE")
    private Long id;

    @Column(name = "NO_NOME")
    protected String nome;

    @Column(name = "DT_NASCIMENTO")
    private LocalDate dataNascimento;

    @Enumerated
    @Column(name = "CO_SEXO")
    private Sexo sexo;

    /**
     * The lengths 11 and 16 only shape the column definitions. The setters do not check length or
     * format, so longer values fail at the database rather than here.
     */
    @Column(name = "NU_CPF", length = 11)
    private String cpf;

    @Column(name = "NU_CNS", length = 16)
    private String cns;

    public Long getId() { return id; }
    public String getNome() { return nome; }
    public LocalDate getDataNascimento() { return dataNascimento; }
    public Sexo getSexo() { return sexo; }
    public String getCpf() { return cpf; }
    public String getCns() { return cns; }

    public void setId(final Long id) { this.id = id; }
    public void setNome(final String nome) { this.nome = nome; }
    public void setDataNascimento(final LocalDate dataNascimento) { this.dataNascimento = dataNascimento; }
    public void setSexo(final Sexo sexo) { this.sexo = sexo; }
    public void setCpf(final String cpf) { this.cpf = cpf; }
    public void setCns(final String cns) { this.cns = cns; }

}
