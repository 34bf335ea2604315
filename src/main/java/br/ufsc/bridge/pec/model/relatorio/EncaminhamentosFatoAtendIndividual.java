/*
 * Declares a serializable embeddable type with no fields, so embedding it adds no columns.
 */
package br.ufsc.bridge.pec.model.relatorio;

import java.io.Serializable;

import javax.persistence.Embeddable;

import lombok.Getter;
import lombok.Setter;

@Embeddable
@Getter
@Setter
public class EncaminhamentosFatoAtendIndividual implements Serializable {

	private static final long serialVersionUID = 1L;



}
