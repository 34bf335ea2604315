/*
 * Subtype of AtorPapel stored in TB_LOTACAO. Its CO_ATOR_PAPEL column joins to the parent row's
 * key, and it adds no fields of its own.
 */
package br.ufsc.bridge.pec.model.lotacao;

import br.ufsc.bridge.pec.model.papel.AtorPapel;

import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_LOTACAO")
@PrimaryKeyJoinColumn(name = "CO_ATOR_PAPEL")
@Getter
@Setter
public class Lotacao extends AtorPapel {

}
