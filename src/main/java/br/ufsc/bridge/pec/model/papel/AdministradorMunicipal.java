/*
 * Subtype of AtorPapel stored in TB_ADMINISTRADOR_MUNICIPAL, joined to the parent row through
 * CO_ATOR_PAPEL. It declares no extra fields.
 */
package br.ufsc.bridge.pec.model.papel;

import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "TB_ADMINISTRADOR_MUNICIPAL")
@PrimaryKeyJoinColumn(name = "CO_ATOR_PAPEL")
@Getter
@Setter
public class AdministradorMunicipal extends AtorPapel {

}
