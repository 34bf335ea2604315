/*
 * Holds a Lombok bean with no logic, filled under a single-professional
 * UnicaLotacaoHeaderTransport. It carries both its own uuidFicha and a uuidFichaOriginadora, and
 * ends in the list of FamiliaRowTransport rows.
 */
package br.gov.bradebex.esus.cds.transport.dto.cadastrodomiciliar;

import br.gov.bradebex.esus.cds.transport.dto.common.UnicaLotacaoHeaderTransport;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Household registration: the address, the living conditions (PerguntaDetalheDbEnum ids), the
 * animals and the families living there.
 */
@Getter
@Setter
public class CadastroDomiciliarTransport {

	private String uuidFicha;
	private String uuidFichaOriginadora;
	private Integer tpCdsOrigem;
	private UnicaLotacaoHeaderTransport headerTransport;
	private Boolean statusTermoRecusa;
	private Boolean statusGeradoAutomaticamente;
	private String microArea;
	private String codigoIbgeMunicipio;
	private String tipoLogradouro;
	private Long tipoDeImovel;
	private Long tipoEndereco;
	private Long situacaoMoradiaPosseTerra;
	private Long localizacao;
	private Long tipoDomicilio;
	private Integer nuComodos;
	private Integer nuMoradores;
	private Long tipoAcessoDomicilio;
	private Long areaProducaoRural;
	private Long materialPredominanteParedesExtDomicilio;
	/**
	 * Boolean wrapper; unboxing it while null throws NullPointerException.
	 */
	private Boolean stDisponibilidadeEnergiaEletrica;
	private Long origemEnergiaEletrica;
	private Long abastecimentoAgua;
	private Long aguaConsumoDomicilio;
	private Long formaEscoamentoBanheiro;
	private Long destinoLixo;
	private Boolean stAnimaisNoDomicilio;
	/**
	 * animaisNoDomicilio is a list of ids and quantosAnimaisNoDomicilio a separate Integer; this
	 * class keeps no link between them or with stAnimaisNoDomicilio.
	 */
	private List<Long> animaisNoDomicilio;
	private Integer quantosAnimaisNoDomicilio;
	private Boolean stOutrosProfissionaisVinculados;
	private List<FamiliaRowTransport> familias;

}
