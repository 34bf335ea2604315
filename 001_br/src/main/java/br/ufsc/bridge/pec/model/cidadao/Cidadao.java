package br.ufsc.bridge.pec.model.cidadao;

import br.ufsc.bridge.pec.model.ad.CdsTipoCuidador;
import br.ufsc.bridge.pec.model.cbo.Cbo;
import br.ufsc.bridge.pec.model.common.Etnia;
import br.ufsc.bridge.pec.model.common.Nacionalidade;
import br.ufsc.bridge.pec.model.common.RacaCor;
import br.ufsc.bridge.pec.model.endereco.Endereco;
import br.ufsc.bridge.pec.model.endereco.Localidade;
import br.ufsc.bridge.pec.model.endereco.Pais;
import br.ufsc.bridge.pec.model.endereco.TipoEndereco;
import br.ufsc.bridge.pec.model.enums.IdentidadeGeneroDbEnum;
import br.ufsc.bridge.pec.model.enums.OrientacaoSexualDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;
import br.ufsc.bridge.pec.model.enums.TipoSanguineo;
import br.ufsc.bridge.pec.model.saudeindigena.Aldeia;
import br.ufsc.bridge.pec.model.saudeindigena.Dsei;
import br.ufsc.bridge.pec.model.saudeindigena.EnderecoIndigena;
import br.ufsc.bridge.pec.model.saudeindigena.PoloBase;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "TB_CIDADAO")
@Getter
@Setter
public class Cidadao implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CO_SEQ_CIDADAO")
	private Long id;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_ALDEIA_RESIDENCIA")
	private Aldeia aldeiaResidencia;

	@Column(name = "DS_AREA")
	private String area;

	@Column(name = "DS_CEP")
	private String cep;

	@Column(name = "NU_CNS")
	private String cns;

	@Column(name = "NU_CPF")
	private String cpf;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_ATUALIZADO")
	private Date dataAtualizado;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_ENTRADA_BRASIL")
	private Date dataEntradaBrasil;

	@Temporal(TemporalType.DATE)
	@Column(name = "DT_NASCIMENTO")
	private Date dataNascimento;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_NATURALIZACAO")
	private Date dataNaturalizacao;

	@Temporal(TemporalType.DATE)
	@Column(name = "DT_OBITO")
	private Date dataObito;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_DSEI_RESIDENCIA")
	private Dsei dseiResidencia;

	@Temporal(TemporalType.DATE)
	@Column(name = "DT_ATUALIZADO_CADSUS")
	private Date dtAtualizadoCADSUS;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_NASCIMENTO_CUIDADOR")
	private Date dtNascimentoCuidador;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_NASCIMENTO_RESPONSAVEL")
	private Date dtNascimentoResponsavel;

	@Temporal(TemporalType.DATE)
	@Column(name = "DT_ULTIMA_FICHA")
	private Date dtUltimaFicha;

	@Column(name = "DS_EMAIL")
	private String email;

	@Embedded
	private Endereco endereco;

	@Column(name = "DS_ENDERECO_CEP")
	private String enderecoCep;

	@Column(name = "DS_ENDERECO_COMPLEMENTO")
	private String enderecoComplemento;

	@Column(name = "DS_ENDERECO_DESCRICAO_LOGRADOURO")
	private String enderecoDescricaoLogradouro;

	@Embedded
	private EnderecoIndigena enderecoIndigena;

	@Column(name = "DS_ENDERECO_NOME_DO_BAIRRO")
	private String enderecoNomeDoBairro;

	@Column(name = "DS_ENDERECO_NOME_DO_BAIRRO_NO_FILTRO")
	private String enderecoNomeDoBairroNoFiltro;

	@Column(name = "DS_ENDERECO_NUMERO")
	private String enderecoNumero;

	@Column(name = "DS_ENDERECO_PONTO_REFERENCIA")
	private String enderecoPontoReferencia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_ESCOLARIDADE")
	private Escolaridade escolaridade;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_ESTADO_CIVIL")
	private EstadoCivil estadoCivil;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_ETNIA")
	private Etnia etnia;

	@Column(name = "CO_ETNIA", insertable = false, updatable = false)
	private Long etniaId;

	@Enumerated(EnumType.STRING)
	@Column(name = "TP_IDENTIDADE_GENERO")
	private IdentidadeGeneroDbEnum identidadeGeneroDbEnum;

	@OneToMany
	@JoinColumn(name = "CO_CIDADAO")
	private List<PessoaFisicaImagem> imagens;

	@Column(name = "NU_LOCALIDADE")
	private Long localidade;

	@Column(name = "DS_LOCALIDADE_EXTERIOR")
	private String localidadeExterior;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_LOCALIDADE_NASCIMENTO")
	private Localidade localidadeNascimento;

	@Column(name = "CO_LOCALIDADE_NASCIMENTO", insertable = false, updatable = false)
	private Long localidadeNascimentoId;

	@Column(name = "DS_MICRO_AREA")
	private String microArea;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_NACIONALIDADE")
	private Nacionalidade nacionalidade;

	@Column(name = "CO_NACIONALIDADE", insertable = false, updatable = false)
	private Long nacionalidadeId;

	@Column(name = "DS_NIS_PIS_PASEP")
	private String nisPisPasep;

	@Column(name = "NO_CIDADAO")
	private String nome;

	@Column(name = "NO_CUIDADOR")
	private String nomeCuidador;

	@Column(name = "NO_FILTRO")
	private String nomeFiltro;

	@Column(name = "NO_MAE")
	private String nomeMae;

	@Column(name = "NO_MAE_FILTRO")
	private String nomeMaeFiltro;

	@Column(name = "NO_PAI")
	private String nomePai;

	@Column(name = "NO_RESPONSAVEL")
	private String nomeResponsavel;

	@Column(name = "NO_SOCIAL")
	private String nomeSocial;

	@Column(name = "NU_CNS_CUIDADOR")
	private String nuCNSCuidador;

	@Column(name = "NU_CNS_RESPONSAVEL")
	private String nuCNSResponsavel;

	@Column(name = "NU_CPF_CUIDADOR")
	private String nuCpfCuidador;

	@Column(name = "NU_CPF_RESPONSAVEL")
	private String nuCpfResponsavel;

	@Column(name = "NU_DOCUMENTO_OBITO")
	private String numeroDocumentoObito;

	@Column(name = "NU_FAMILIA")
	private String numeroFamilia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_OCUPACAO")
	private Cbo ocupacao;

	@Enumerated(EnumType.STRING)
	@Column(name = "TP_ORIENTACAO_SEXUAL_DB_ENUM")
	private OrientacaoSexualDbEnum orientacaoSexualDbEnum;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_PAIS_EXTERIOR")
	private Pais paisExterior;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_PAIS_NASCIMENTO")
	private Pais paisNascimento;

	@Column(name = "CO_PAIS_NASCIMENTO", insertable = false, updatable = false)
	private Long paisNascimentoId;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_POLO_BASE_RESIDENCIA")
	private PoloBase poloBaseResidencia;

	@Column(name = "DS_PORTARIA_NATURALIZACAO")
	private String portariaNaturalizacao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_RACA_COR")
	private RacaCor racaCor;

	@Column(name = "CO_RACA_COR", insertable = false, updatable = false)
	private Long racaCorId;

	@Enumerated(EnumType.STRING)
	@Column(name = "NO_SEXO")
	private Sexo sexo;

	@Column(name = "ST_ATIVO")
	private Integer stAtivo;

	@Column(name = "ST_FALECEU")
	private Integer stFaleceu;

	@Column(name = "NU_TELEFONE_CELULAR")
	private String telefoneCelular;

	@Column(name = "DS_TELEFONE_CONTATO")
	private String telefoneContato;

	@Column(name = "DS_TELEFONE_RESIDENCIAL")
	private String telefoneResidencial;

	@Column(name = "ST_TERRITORIO_UTILIZA_CPF")
	private Integer territorioUtilizaCpfInt;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_TIPO_CUIDADOR")
	private CdsTipoCuidador tipoCuidador;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CO_TIPO_ENDERECO")
	private TipoEndereco tipoEndereco;

	@Column(name = "NU_TIPO_LOGRADOURO")
	private Long tipoLogradouro;

	@Enumerated(EnumType.STRING)
	@Column(name = "TP_TIPO_SANGUINEO")
	private TipoSanguineo tipoSanguineo;

	@Column(name = "NU_UF")
	private Long uf;

	@Column(name = "ST_UNIFICADO")
	private Integer unificadoInt;

	@Column(name = "NU_UUID")
	private String uuid;

	@Column(name = "NU_UUID_ULTIMA_FICHA")
	private String uuidUltimaFicha;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_ATIVO", insertable = false, updatable = false)
	private Boolean ativo;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_ATIVO_PARA_EXIBICAO")
	private Boolean ativoParaExibicao;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_DADOS_OBITO_CADSUS")
	private Boolean dadosObitoCadsus;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_DESCONHECE_NOME_MAE")
	private Boolean desconheceNomeMae;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_DESCONHECE_NOME_PAI")
	private Boolean desconheceNomePai;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_DESEJA_INFORMAR_IDENTIDADE_GENERO")
	private Boolean desejaInformarIdentidadeGenero;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_DESEJA_INFORMAR_ORIENTACAO_SEXUAL")
	private Boolean desejaInformarOrientacaoSexual;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_ENDERECO_SEM_NUMERO")
	private Boolean enderecoSemNumero;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_FALECEU", insertable = false, updatable = false)
	private Boolean faleceu;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_NAO_POSSUI_CUIDADOR")
	private Boolean naoPossuiCuidador;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_STATUS_FORA_AREA")
	private Boolean statusForaArea;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_COMPARTILHA_PRONTUARIO")
	private Boolean stCompartilhaProntuario;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_REGISTRO_CADSUS")
	private Boolean stRegistroCadsus;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_TERRITORIO_UTILIZA_CPF", insertable = false, updatable = false)
	private Boolean territorioUtilizaCpf;

	@Type(type = "org.hibernate.type.NumericBooleanType")
	@Column(name = "ST_UNIFICADO", insertable = false, updatable = false)
	private Boolean unificado;

}
