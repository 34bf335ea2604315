/*
 * Maps the TB_TIPO_ORIGEM_DADO_TRANSP table to a JPA entity with a numeric id and a description,
 * and exposes the known ids as long constants.
 */
package br.ufsc.bridge.pec.model.transmissao;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table( name = "TB_TIPO_ORIGEM_DADO_TRANSP" )
public class TipoOrigemDadoTransporte implements Serializable {

   private static final long serialVersionUID = -6183813657491512206L;

   /**
    * Ids 1 to 8 hold the same values as the ids of the same-named constants in
    * TipoOrigemDadoTransporteEnum, where id 7 is named APP_VACINACAO.
    */
   public static final long CRIADO_LOCAL = 1;
   public static final long RECEBIDO_ONLINE = 2;
   public static final long IMPORTADO_ZIP = 3;
   public static final long ORIGINADO_VERSAO_ANTERIOR_13 = 4;
   public static final long ACS = 5;
   public static final long AC = 6;
   public static final long APP_VACINA = 7;
   public static final long RECEBIDO_ONLINE_EXTERNO = 8;

   /**
    * No generator is declared, so the id has to be set with setId before persisting; when unset,
    * the primitive long holds 0.
    */
   @Id
   @Column( name = "CO_SEQ_TIPO_ORIGEM_DADO_TRANSP" )
   private long id;

   @Column( name = "NO_TIPO_ORIGEM_DADO_TRANSP" )
   private String descricao;

   public long getId() {
		return id;
   }

   public String getDescricao() {
		return descricao;
   }

   public void setId( final long id ) {
		this.id = id;
   }

   public void setDescricao( final String descricao ) {
		this.descricao = descricao;
   }

}
