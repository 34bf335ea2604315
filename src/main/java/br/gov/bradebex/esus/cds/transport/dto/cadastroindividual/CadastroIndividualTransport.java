/*
 * Holds a Lombok bean with no logic: the citizen's identity is kept apart in
 * IdentificacaoUsuarioCidadaoTransport, and the remaining flat fields follow the sections set off
 * by the inline comments. Most sections pair a status Boolean with the answer it precedes, such as
 * statusTemAlgumaDeficiencia with deficienciasCidadao or statusSituacaoRua with the fields after
 * it. This class does not keep such pairs consistent.
 */
package br.gov.bradebex.esus.cds.transport.dto.cadastroindividual;

import br.gov.bradebex.esus.cds.transport.dto.common.UnicaLotacaoHeaderTransport;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Individual registration. Single answers are PerguntaDetalheDbEnum ids (or the ids of the
 * dimension they name); lists hold the ids of every option marked.
 */
@Getter
@Setter
public class CadastroIndividualTransport {

	private String uuidFicha;
	private String uuidFichaOriginadora;
	private Integer tpCdsOrigem;
	private UnicaLotacaoHeaderTransport headerTransport;
	private Boolean statusTermoRecusa;
	/**
	 * Three independent Boolean wrappers; this class allows any mix of them, including null.
	 */
	private Boolean statusFichaInativa;
	private Boolean statusGeradoAutomaticamente;
	private IdentificacaoUsuarioCidadaoTransport identificacaoUsuarioCidadao;

	// sociodemographic information
	private Long relacaoParentescoCidadao;
	private String ocupacaoCodigoCbo2002;
	private Boolean statusFrequentaEscola;
	private Long grauInstrucaoCidadao;
	private Long situacaoMercadoTrabalhoCidadao;
	private List<Long> responsavelPorCrianca;
	private Boolean statusFrequentaBenzedeira;
	private Boolean statusParticipaGrupoComunitario;
	private Boolean statusPossuiPlanoSaudePrivado;
	private Boolean statusMembroPovoComunidadeTradicional;
	private Long povoComunidadeTradicional;
	/**
	 * Each statusDesejaInformar flag sits beside the value it precedes; orientacaoSexualCidadao
	 * and identidadeGeneroCidadao are plain Longs and can be set whatever the flag holds.
	 */
	private Boolean statusDesejaInformarOrientacaoSexual;
	private Long orientacaoSexualCidadao;
	private Boolean statusDesejaInformarIdentidadeGenero;
	private Long identidadeGeneroCidadao;
	private Boolean statusTemAlgumaDeficiencia;
	private List<Long> deficienciasCidadao;
	private Boolean alimentosAcabaramSemDinheiro;
	private Boolean comeuQueTinhaDinheiroAcabou;

	// health conditions
	private Boolean statusEhGestante;
	private Long situacaoPeso;
	private Boolean statusEhFumante;
	private Boolean statusEhDependenteAlcool;
	private Boolean statusEhDependenteOutrasDrogas;
	private Boolean statusTemHipertensaoArterial;
	private Boolean statusTemDiabetes;
	private Boolean statusTeveAvcDerrame;
	private Boolean statusTeveInfarto;
	/**
	 * Each disease flag that has a list, such as statusTeveDoencaCardiaca with doencaCardiaca,
	 * keeps the flag and the list as separate fields.
	 */
	private Boolean statusTeveDoencaCardiaca;
	private List<Long> doencaCardiaca;
	private Boolean statusTemTeveDoencasRins;
	private List<Long> doencaRins;
	private Boolean statusTemDoencaRespiratoria;
	private List<Long> doencaRespiratoria;
	private Boolean statusTemHanseniase;
	private Boolean statusTemTuberculose;
	private Boolean statusTemTeveCancer;
	private Boolean statusTeveInternadoEm12Meses;
	private Boolean statusDiagnosticoMental;
	private Boolean statusEstaAcamado;
	private Boolean statusEstaDomiciliado;
	private Boolean statusUsaOutrasPraticasIntegrativasOuComplementares;
	private Boolean statusUsaPlantasMedicinais;

	// homelessness
	private Boolean statusSituacaoRua;
	private Long tempoSituacaoRua;
	private Boolean statusRecebeBeneficio;
	private Boolean statusPossuiReferenciaFamiliar;
	private Long quantidadeAlimentacoesAoDiaSituacaoRua;
	private List<Long> origemAlimentoSituacaoRua;
	private Boolean statusAcompanhadoPorOutraInstituicao;
	private Boolean statusVisitaFamiliarFrequentemente;
	private Boolean statusTemAcessoHigienePessoalSituacaoRua;
	private List<Long> higienePessoalSituacaoRua;

	// leaving the registry
	private Long motivoSaidaCidadao;
	private Date dataObito;

}
