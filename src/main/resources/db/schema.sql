-- Schema of the reporting module (PostgreSQL). Run at every start: each statement is idempotent.
-- The QueryDSL-3 table classes (persistence.querydslsql.meta.QTb*) are generated from this file at build time,
-- so every statement must also load in H2 (PostgreSQL mode).
-- Primary keys co_seq_* take their values from the sequence that TableColumnSequences names; the dimension
-- sequences start at 100, below which the seeded rows of db/data.sql (and the "not informed" id 1) sit.

CREATE SEQUENCE IF NOT EXISTS hibernate_sequence;
CREATE SEQUENCE IF NOT EXISTS sq_agendado_coseqagendado;
CREATE SEQUENCE IF NOT EXISTS sq_atendprof_coseqatendprof;
CREATE SEQUENCE IF NOT EXISTS sq_atorpapel_coseqatorpapel INCREMENT BY 50;
CREATE SEQUENCE IF NOT EXISTS sq_cdsatend_coseqcdsatend;
CREATE SEQUENCE IF NOT EXISTS sq_cdscaddomicilr_coseqcaddomc;
CREATE SEQUENCE IF NOT EXISTS sq_cdscadindividul_coseqcadind;
CREATE SEQUENCE IF NOT EXISTS sq_cdsvstdomclr_coseqvstdomclr;
CREATE SEQUENCE IF NOT EXISTS sq_cfgcertificado_coseq;
CREATE SEQUENCE IF NOT EXISTS sq_cidadao;
CREATE SEQUENCE IF NOT EXISTS sq_cidadao_grupo;
CREATE SEQUENCE IF NOT EXISTS sq_condicoes_saude_auto;
CREATE SEQUENCE IF NOT EXISTS sq_dado_rel_proc_erros;
CREATE SEQUENCE IF NOT EXISTS sq_dado_rel_processamento;
CREATE SEQUENCE IF NOT EXISTS sq_dim_agrupador_filtro START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_aldeia START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_aleitamento START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_catmat START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_cbo START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_cid START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_cidadao_pec_grupo START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_classificacao_risc_enc START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_condicao_maternal START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_conduta_ad START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_conduta_cuidado START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_cuidador START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_desfecho_visita START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_dose_frequencia START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_dose_frequencia_medida START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_dose_imunobiologico START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_dsei START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_duracao_tratamento_med START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_equipe START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_especialidade START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_estrategia_vacinacao START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_etnia START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_faixa_etaria START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_forma_farmaceutica START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_frequencia_alimentacao START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_grau_vulnerabilidade START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_grupo_atendimento START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_grupo_cbo START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_identidade_genero START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_imunobiologico START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_inep START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_local_apl_vacina START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_local_atendimento START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_modalidade_ad START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_municipio START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_nacionalidade START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_pais START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_polo_base START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_povo_comunidad_trad START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_prioridade_cuidado START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_procedencia_origem START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_procedimento START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_profissional START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_raca_cor START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_racionalidade_saude START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_sexo START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_situacao_problema START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_situacao_trabalho START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tempo START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tempo_morador_rua START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_abastecimento_agua START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_acesso_domicilio START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_atendimento START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_atividade START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_condicao_peso START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_consulta_odonto START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_destino_lixo START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_domicilio START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_elegibilidade START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_endereco START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_escoamento_sanitar START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_escolaridade START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_ficha START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_glicemia START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_imovel START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_localizacao START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_logradouro START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_material_parede START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_orientacao_sexual START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_origem START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_origem_dado_transp START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_origem_energ_elet START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_parentesco START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_participacao_atend START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_posse_terra START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_renda_familiar START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_saida_cadastro START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_situacao_moradia START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_tipo_tratamento_agua START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_turno START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_uf START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_unidade_saude START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_via_adm_vacina START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dim_vinculacao_equipes START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_dimciap_coseqdimciap START WITH 100;
CREATE SEQUENCE IF NOT EXISTS sq_domicilio_coseqcdsdomicilio;
CREATE SEQUENCE IF NOT EXISTS sq_encaminhamento_coseqencamin;
CREATE SEQUENCE IF NOT EXISTS sq_equipe;
CREATE SEQUENCE IF NOT EXISTS sq_etl_auxiliar_number;
CREATE SEQUENCE IF NOT EXISTS sq_evlavlciapcid_coseqevlavlci;
CREATE SEQUENCE IF NOT EXISTS sq_fat_atd_ind_exames;
CREATE SEQUENCE IF NOT EXISTS sq_fat_atd_ind_medicamentos;
CREATE SEQUENCE IF NOT EXISTS sq_fat_atd_ind_procedimentos;
CREATE SEQUENCE IF NOT EXISTS sq_fat_atend_dom_proced;
CREATE SEQUENCE IF NOT EXISTS sq_fat_atend_odonto_exames;
CREATE SEQUENCE IF NOT EXISTS sq_fat_atend_odonto_medicament;
CREATE SEQUENCE IF NOT EXISTS sq_fat_atend_odonto_proced;
CREATE SEQUENCE IF NOT EXISTS sq_fat_atendimento_domiciliar;
CREATE SEQUENCE IF NOT EXISTS sq_fat_atendimento_odonto;
CREATE SEQUENCE IF NOT EXISTS sq_fat_atividade_coletiva;
CREATE SEQUENCE IF NOT EXISTS sq_fat_atvdd_coletiva_ext;
CREATE SEQUENCE IF NOT EXISTS sq_fat_atvdd_coletiva_int;
CREATE SEQUENCE IF NOT EXISTS sq_fat_atvdd_coletiva_part;
CREATE SEQUENCE IF NOT EXISTS sq_fat_atvdd_coletiva_propart;
CREATE SEQUENCE IF NOT EXISTS sq_fat_avaliacao_elegibilidade;
CREATE SEQUENCE IF NOT EXISTS sq_fat_cad_dom_familia;
CREATE SEQUENCE IF NOT EXISTS sq_fat_cad_domiciliar;
CREATE SEQUENCE IF NOT EXISTS sq_fat_cidadao;
CREATE SEQUENCE IF NOT EXISTS sq_fat_cidadao_territorio;
CREATE SEQUENCE IF NOT EXISTS sq_fat_cnslddo_ciddo_fai_cid;
CREATE SEQUENCE IF NOT EXISTS sq_fat_complementar;
CREATE SEQUENCE IF NOT EXISTS sq_fat_consolidado_cidadao_fad;
CREATE SEQUENCE IF NOT EXISTS sq_fat_consolidado_cidadao_fai;
CREATE SEQUENCE IF NOT EXISTS sq_fat_consolidado_cidadao_fao;
CREATE SEQUENCE IF NOT EXISTS sq_fat_consolidado_cidadao_fci;
CREATE SEQUENCE IF NOT EXISTS sq_fat_consolidado_cidadao_fp;
CREATE SEQUENCE IF NOT EXISTS sq_fat_consolidado_cidadao_fvd;
CREATE SEQUENCE IF NOT EXISTS sq_fat_cuidado_compartilhado;
CREATE SEQUENCE IF NOT EXISTS sq_fat_familia;
CREATE SEQUENCE IF NOT EXISTS sq_fat_familia_territorio;
CREATE SEQUENCE IF NOT EXISTS sq_fat_fichas;
CREATE SEQUENCE IF NOT EXISTS sq_fat_marca_consumo_alimnt;
CREATE SEQUENCE IF NOT EXISTS sq_fat_op_acompanhamento_idosa;
CREATE SEQUENCE IF NOT EXISTS sq_fat_proced_atend_proced;
CREATE SEQUENCE IF NOT EXISTS sq_fat_procedimento;
CREATE SEQUENCE IF NOT EXISTS sq_fat_rel_op_crianca;
CREATE SEQUENCE IF NOT EXISTS sq_fat_rel_op_gestante;
CREATE SEQUENCE IF NOT EXISTS sq_fat_rel_op_risco_cardio;
CREATE SEQUENCE IF NOT EXISTS sq_fat_solicitacao_oci;
CREATE SEQUENCE IF NOT EXISTS sq_fat_visita_domiciliar;
CREATE SEQUENCE IF NOT EXISTS sq_fatatdind_coseqfatatdind;
CREATE SEQUENCE IF NOT EXISTS sq_fatatdindenc_coseqfatatdenc;
CREATE SEQUENCE IF NOT EXISTS sq_fatatdindpr_cseqfatatdindpr;
CREATE SEQUENCE IF NOT EXISTS sq_fatatdodoenc_coseqfatatdenc;
CREATE SEQUENCE IF NOT EXISTS sq_fatcadindvdl_coseqfatcadind;
CREATE SEQUENCE IF NOT EXISTS sq_fativcf_csqfativcf;
CREATE SEQUENCE IF NOT EXISTS sq_fatvacinacao_csqfatvacnacao;
CREATE SEQUENCE IF NOT EXISTS sq_fatvacncvcn_csqfatvacncvcn;
CREATE SEQUENCE IF NOT EXISTS sq_ftatdompbcn_cosqftatdompbcn;
CREATE SEQUENCE IF NOT EXISTS sq_ftatnodntprb_csqfatndodnprb;
CREATE SEQUENCE IF NOT EXISTS sq_ftciddaopec_cosqftciddaopec;
CREATE SEQUENCE IF NOT EXISTS sq_ftprcdmento_csqftprocdatend;
CREATE SEQUENCE IF NOT EXISTS sq_imunobiologicfbrcnt_csqmnfb;
CREATE SEQUENCE IF NOT EXISTS sq_info_sociodemografica_coseq;
CREATE SEQUENCE IF NOT EXISTS sq_medicamento;
CREATE SEQUENCE IF NOT EXISTS sq_medicao_coseqmedicao;
CREATE SEQUENCE IF NOT EXISTS sq_perfil_coseqperfil;
CREATE SEQUENCE IF NOT EXISTS sq_prenatal_coseqprenatal;
CREATE SEQUENCE IF NOT EXISTS sq_problema_coseqproblema;
CREATE SEQUENCE IF NOT EXISTS sq_problemaevoluca_coseqprbevl;
CREATE SEQUENCE IF NOT EXISTS sq_prof_coseqprof INCREMENT BY 50;
CREATE SEQUENCE IF NOT EXISTS sq_receitamedicmnt_coseqrctmdc;
CREATE SEQUENCE IF NOT EXISTS sq_relatorio_processamento;
CREATE SEQUENCE IF NOT EXISTS sq_sistemaexterno_cosqsstmxtrn;
CREATE SEQUENCE IF NOT EXISTS sq_tbasseatend_coseqasseatend;
CREATE SEQUENCE IF NOT EXISTS sq_tbativcolcidadaoparti_coseq;
CREATE SEQUENCE IF NOT EXISTS sq_tbcidadao_aldeado_coseq;
CREATE SEQUENCE IF NOT EXISTS sq_tbenvio_rnds_coseq;
CREATE SEQUENCE IF NOT EXISTS sq_tbunificaobase_cosequnibase;
CREATE SEQUENCE IF NOT EXISTS sq_tipo_origem_dado_transp;
CREATE SEQUENCE IF NOT EXISTS sq_tpunidadesaude_coseqtpunsd;
CREATE SEQUENCE IF NOT EXISTS sq_unidadesaude_cosequndsaude INCREMENT BY 50;
CREATE SEQUENCE IF NOT EXISTS sq_vinculacao_equipes;

CREATE TABLE IF NOT EXISTS revinfo (
	rev integer NOT NULL,
	revtstmp bigint,
	st_processado integer,
	CONSTRAINT pk_revinfo PRIMARY KEY (rev)
);
ALTER TABLE revinfo ADD COLUMN IF NOT EXISTS st_processado integer;

CREATE TABLE IF NOT EXISTS rl_atend_prof_conduta (
	co_atend_prof bigint,
	tp_cds_conduta bigint
);

CREATE TABLE IF NOT EXISTS rl_atend_prof_pic (
	co_atend_prof bigint,
	co_cds_pic bigint
);

CREATE TABLE IF NOT EXISTS rl_cds_atend_individual_condut (
	co_cds_atend_individual bigint,
	tp_cds_conduta bigint
);

CREATE TABLE IF NOT EXISTS rl_cds_atend_individual_nasf (
	co_cds_atend_individual bigint,
	tp_cds_atend_nasf bigint
);

CREATE TABLE IF NOT EXISTS rl_condicoes_saude_cardiaca (
	co_condicoes_saude_auto bigint,
	co_doenca_cardiaca bigint
);

CREATE TABLE IF NOT EXISTS rl_condicoes_saude_respirato (
	co_condicoes_saude_auto bigint,
	co_doenca_respiratoria bigint
);

CREATE TABLE IF NOT EXISTS rl_condicoes_saude_rins (
	co_condicoes_saude_auto bigint,
	co_doenca_rins bigint
);

CREATE TABLE IF NOT EXISTS rl_criancas_com_quem_fica (
	co_criancas_com_quem_fica bigint,
	co_info_sociodemograficas bigint
);

CREATE TABLE IF NOT EXISTS rl_deficiencia_info_sociodemo (
	co_deficiencia bigint,
	co_info_sociodemograficas bigint
);

CREATE TABLE IF NOT EXISTS rl_evolucao_avaliacao_ciap_cid (
	co_seq_evolucao_aval_ciap_cid bigint NOT NULL,
	co_atend_prof bigint,
	co_ciap bigint,
	co_cid10 bigint,
	co_unico_problema bigint,
	ds_nota varchar(255),
	CONSTRAINT pk_rl_evolucao_avaliacao_ciap_cid PRIMARY KEY (co_seq_evolucao_aval_ciap_cid)
);

CREATE TABLE IF NOT EXISTS tb_agendado (
	co_seq_agendado bigint NOT NULL,
	co_ator_papel_criador bigint,
	co_local_atend bigint,
	co_lotacao_agendada bigint,
	co_motivo_reserva bigint,
	co_origem bigint,
	co_prontuario bigint,
	ds_observacao varchar(255),
	ds_outro_motivo_reserva varchar(255),
	ds_ultima_tentativa varchar(255),
	dt_agendado timestamp,
	dt_criacao timestamp,
	dt_ultima_tentativa_envio timestamp,
	hr_inicial_agendado timestamp,
	st_agendado bigint,
	st_cidadao_agendamento_online varchar(255),
	st_enviou_email_cidadao integer,
	st_fora_ubs integer,
	st_sincronizacao varchar(255),
	st_suprime_notificacao_agonl integer,
	tp_agendamento integer,
	uuid_agendamento varchar(255),
	CONSTRAINT pk_agendado PRIMARY KEY (co_seq_agendado)
);

CREATE TABLE IF NOT EXISTS tb_aldeia (
	co_aldeia bigint,
	co_polo_base bigint,
	no_aldeia varchar(255),
	co_seq_aldeia bigint
);

CREATE TABLE IF NOT EXISTS tb_assinatura_eletronica_atend (
	co_seq_assinatura_eletro_atend bigint NOT NULL,
	bl_arquivo_assinado bytea,
	co_atend_prof bigint,
	dt_assinatura timestamp,
	st_assinatura bigint,
	CONSTRAINT pk_assinatura_eletronica_atend PRIMARY KEY (co_seq_assinatura_eletro_atend)
);

CREATE TABLE IF NOT EXISTS tb_atend_prof (
	co_seq_atend_prof bigint NOT NULL,
	co_assinatura_eletronica_atend bigint,
	co_atend bigint,
	co_atend_prof_tipo_encam_intrn bigint,
	co_classificacao_risco bigint,
	co_conselho_classe bigint,
	co_estagio bigint,
	co_lotacao bigint,
	co_lotacao_atend_compartilhado bigint,
	co_marcador_consumo_alim bigint,
	co_racionalidade_saude bigint,
	co_uf_emissora_conselho_classe bigint,
	co_unico_ad_cidadao bigint,
	co_unico_atend_prof varchar(255),
	ds_versao_ficha varchar(255),
	dt_fim timestamp,
	dt_inicio timestamp,
	nu_conselho_classe varchar(255),
	nu_revisao integer,
	st_atend_enviado integer,
	st_atend_prof bigint,
	st_cancelado integer,
	st_registro_historico integer,
	tp_atend bigint,
	tp_atend_prof bigint,
	tp_participacao_cidadao bigint,
	tp_participacao_prof_convidado bigint,
	CONSTRAINT pk_atend_prof PRIMARY KEY (co_seq_atend_prof)
);

CREATE TABLE IF NOT EXISTS tb_ativ_col_cidadao_particip (
	co_seq_cidadao_participante bigint NOT NULL,
	co_sexo integer,
	dt_nascimento date,
	no_nome varchar(255),
	nu_cns varchar(255),
	nu_cpf varchar(255),
	CONSTRAINT pk_ativ_col_cidadao_particip PRIMARY KEY (co_seq_cidadao_participante)
);

CREATE TABLE IF NOT EXISTS tb_ator_papel (
	co_seq_ator_papel bigint NOT NULL,
	co_prof bigint,
	ds_modulo_inicial varchar(255),
	no_tipo_ator_papel varchar(255),
	st_ativo integer,
	CONSTRAINT pk_ator_papel PRIMARY KEY (co_seq_ator_papel)
);

CREATE TABLE IF NOT EXISTS tb_cbo (
	co_cbo_2002 varchar(255),
	no_cbo varchar(255),
	co_seq_cbo bigint
);

CREATE TABLE IF NOT EXISTS tb_cds_atend_individual (
	co_seq_cds_atend_individual bigint NOT NULL,
	co_ad_modalidade bigint,
	co_cds_aleitamento_materno bigint,
	co_cds_ficha_atend_individual bigint,
	co_cds_pic bigint,
	co_cds_turno bigint,
	co_cid10 bigint,
	co_cid10_2 bigint,
	co_local_atend bigint,
	co_racionalidade_saude bigint,
	co_sexo integer,
	dt_nascimento date,
	dt_ultima_menstruacao timestamp,
	nu_altura double precision,
	nu_cartao_sus varchar(255),
	nu_cpf_cidadao varchar(255),
	nu_idade_gestacional integer,
	nu_perimetro_cefalico double precision,
	nu_peso double precision,
	nu_prontuario varchar(255),
	qt_gestacao_previa integer,
	qt_parto integer,
	st_ficou_observacao integer,
	st_gravidez_planejada integer,
	st_nasf integer,
	st_vacina_em_dia integer,
	tp_atend bigint,
	CONSTRAINT pk_cds_atend_individual PRIMARY KEY (co_seq_cds_atend_individual)
);

CREATE TABLE IF NOT EXISTS tb_cds_cad_domiciliar (
	co_seq_cds_cad_domiciliar bigint NOT NULL,
	co_aldeia bigint,
	co_cds_prof_cadastrante bigint,
	co_dsei bigint,
	co_localidade_aldeia bigint,
	co_localidade_origem bigint,
	co_municipio bigint,
	co_polo_base bigint,
	co_tipo_endereco bigint,
	co_uf bigint,
	co_uf_aldeia bigint,
	co_unico_domicilio varchar(255),
	co_unico_ficha varchar(255),
	ds_complemento varchar(255),
	ds_complemento_filtro varchar(255),
	ds_ponto_referencia varchar(255),
	ds_rg_recusa_cad varchar(255),
	ds_versao_ficha varchar(255),
	dt_cad_domiciliar timestamp,
	no_bairro varchar(255),
	no_cargo_instituicao varchar(255),
	no_instituicao_permanencia varchar(255),
	no_logradouro varchar(255),
	no_logradouro_filtro varchar(255),
	no_responsavel_tecnico varchar(255),
	nu_cep varchar(255),
	nu_cns_responsavel_tecnico varchar(255),
	nu_domicilio varchar(255),
	nu_fone_referencia varchar(255),
	nu_fone_residencia varchar(255),
	nu_fone_responsavel_tecnico varchar(255),
	nu_latitude double precision,
	nu_longitude double precision,
	nu_micro_area varchar(255),
	nu_residencia_indigena varchar(255),
	st_atualizacao integer,
	st_ficha integer,
	st_fora_area integer,
	st_gerado_automaticamente integer,
	st_microarea_polo_base integer,
	st_outros_prof_vinculados integer,
	st_recusa_cad integer,
	st_sem_numero integer,
	st_versao_atual integer,
	tp_cds_imovel bigint,
	tp_cds_origem bigint,
	tp_logradouro bigint,
	CONSTRAINT pk_cds_cad_domiciliar PRIMARY KEY (co_seq_cds_cad_domiciliar)
);

CREATE TABLE IF NOT EXISTS tb_cds_cad_individual (
	co_seq_cds_cad_individual bigint NOT NULL,
	co_cbo bigint,
	co_cds_prof_cadastrante bigint,
	co_etnia bigint,
	co_localidade_origem bigint,
	co_municipio bigint,
	co_nacionalidade bigint,
	co_pais bigint,
	co_raca_cor bigint,
	co_sexo integer,
	co_unico_ficha varchar(255),
	co_unico_ficha_origem varchar(255),
	co_unico_grupo varchar(255),
	co_unidade_saude bigint,
	ds_email_cidadao varchar(255),
	ds_portaria_naturalizacao varchar(255),
	ds_rg_recusa_cad varchar(255),
	ds_versao_ficha varchar(255),
	dt_cad_individual timestamp,
	dt_entrada_brasil timestamp,
	dt_nascimento date,
	dt_nascimento_responsavel timestamp,
	dt_naturalizacao timestamp,
	dt_obito timestamp,
	no_cidadao varchar(255),
	no_cidadao_filtro varchar(255),
	no_mae_cidadao varchar(255),
	no_pai_cidadao varchar(255),
	no_social_cidadao varchar(255),
	nu_cartao_sus_responsavel varchar(255),
	nu_celular_cidadao varchar(255),
	nu_cns_cidadao varchar(255),
	nu_cpf_cidadao varchar(255),
	nu_cpf_responsavel varchar(255),
	nu_declaracao_obito varchar(255),
	nu_micro_area varchar(255),
	nu_pis_pasep varchar(255),
	st_atualizacao integer,
	st_desconhece_nome_mae integer,
	st_desconhece_nome_pai integer,
	st_erro_inativacao integer,
	st_ficha integer,
	st_ficha_inativa integer,
	st_fora_area integer,
	st_gerado_automaticamente integer,
	st_recusa_cad integer,
	st_responsavel_familiar integer,
	st_versao_atual integer,
	tp_cds_origem bigint,
	CONSTRAINT pk_cds_cad_individual PRIMARY KEY (co_seq_cds_cad_individual)
);

CREATE TABLE IF NOT EXISTS tb_cds_domicilio (
	co_seq_cds_domicilio bigint NOT NULL,
	co_aldeia bigint,
	co_dsei bigint,
	co_localidade_aldeia bigint,
	co_municipio bigint,
	co_polo_base bigint,
	co_tipo_abstcmento_agua bigint,
	co_tipo_acesso_dom bigint,
	co_tipo_destino_lixo bigint,
	co_tipo_domicilio bigint,
	co_tipo_endereco bigint,
	co_tipo_escmento_sntar bigint,
	co_tipo_localizacao bigint,
	co_tipo_material_parede bigint,
	co_tipo_origem_energia_eletric bigint,
	co_tipo_posse_terra bigint,
	co_tipo_situacao_moradia bigint,
	co_tipo_tratamento_agua bigint,
	co_uf bigint,
	co_uf_aldeia bigint,
	co_unico_domicilio varchar(255),
	co_unico_ultima_ficha varchar(255),
	ds_cep varchar(255),
	ds_complemento varchar(255),
	ds_ponto_referencia varchar(255),
	dt_ultima_atualizacao timestamp,
	dt_ultima_visita date,
	no_bairro varchar(255),
	no_bairro_filtro varchar(255),
	no_cargo_instituicao varchar(255),
	no_instituicao_permanencia varchar(255),
	no_logradouro varchar(255),
	no_logradouro_filtro varchar(255),
	no_responsavel_tecnico varchar(255),
	nu_cbo_2002 varchar(255),
	nu_cnes varchar(255),
	nu_cns varchar(255),
	nu_cns_responsavel_tecnico varchar(255),
	nu_comodos integer,
	nu_contato_responsavel_tecnico varchar(255),
	nu_domicilio varchar(255),
	nu_fone_referencia varchar(255),
	nu_fone_residencia varchar(255),
	nu_ine varchar(255),
	nu_latitude double precision,
	nu_longitude double precision,
	nu_micro_area varchar(255),
	nu_moradores integer,
	nu_residencia_indigena varchar(255),
	qt_referencia bigint,
	st_ativo integer,
	st_cadastro_completo integer,
	st_energia_eletrica integer,
	st_fora_area integer,
	st_microarea_polo_base integer,
	st_outros_prof_vinculados integer,
	st_possui_inconsistencia integer,
	st_sem_numero integer,
	st_status_recusa integer,
	tp_cds_imovel bigint,
	tp_logradouro bigint,
	CONSTRAINT pk_cds_domicilio PRIMARY KEY (co_seq_cds_domicilio)
);

CREATE TABLE IF NOT EXISTS tb_cds_visita_domiciliar (
	co_seq_cds_visita_domiciliar bigint NOT NULL,
	co_cds_ficha_visita_domiciliar bigint,
	co_cds_turno bigint,
	co_cds_visita_dom_desfecho bigint,
	co_sexo integer,
	co_uuid_origem_fcd varchar(255),
	dt_nascimento date,
	nu_altura double precision,
	nu_cartao_sus varchar(255),
	nu_cpf_cidadao varchar(255),
	nu_latitude double precision,
	nu_longitude double precision,
	nu_medicao_glicemia varchar(255),
	nu_medicao_pressao_arterial varchar(255),
	nu_medicao_temperatura varchar(255),
	nu_micro_area varchar(255),
	nu_peso double precision,
	nu_prontuario varchar(255),
	st_acompanhada_outro_prof integer,
	st_fora_area integer,
	tp_cds_imovel bigint,
	tp_glicemia bigint,
	CONSTRAINT pk_cds_visita_domiciliar PRIMARY KEY (co_seq_cds_visita_domiciliar)
);

CREATE TABLE IF NOT EXISTS tb_cfg_certificado (
	co_seq_cfg_certificado bigint NOT NULL,
	co_ator_papel bigint,
	co_identificador_solicitante varchar(255),
	co_localidade bigint,
	ds_senha_certificado varchar(255),
	dt_habilitacao timestamp,
	dt_inclusao timestamp,
	dt_validade_certificado timestamp,
	no_certificado varchar(255),
	st_habilitado_cadsus integer,
	st_habilitado_farmacia integer,
	st_habilitado_rnds integer,
	CONSTRAINT pk_cfg_certificado PRIMARY KEY (co_seq_cfg_certificado)
);

CREATE TABLE IF NOT EXISTS tb_ciap (
	co_ciap varchar(255),
	ds_ciap varchar(255),
	co_seq_ciap bigint
);

CREATE TABLE IF NOT EXISTS tb_cid_10 (
	no_cid_10 varchar(255),
	nu_cid_10 varchar(255)
);

CREATE TABLE IF NOT EXISTS tb_cidadao (
	co_seq_cidadao bigint NOT NULL,
	dt_nascimento date,
	no_cidadao varchar(255),
	no_sexo varchar(255),
	no_social varchar(255),
	nu_cns varchar(255),
	nu_telefone_celular varchar(255),
	st_faleceu integer,
	tp_identidade_genero varchar,
	CONSTRAINT pk_cidadao PRIMARY KEY (co_seq_cidadao),
	st_ativo integer,
	ds_cep varchar,
	nu_cpf varchar,
	dt_entrada_brasil timestamp,
	dt_naturalizacao timestamp,
	dt_obito date,
	st_desconhece_nome_mae integer,
	st_desconhece_nome_pai integer,
	dt_nascimento_responsavel timestamp,
	ds_email varchar,
	co_etnia bigint,
	nu_localidade bigint,
	ds_micro_area varchar,
	co_nacionalidade bigint,
	no_filtro varchar,
	no_mae varchar,
	no_pai varchar,
	no_responsavel varchar,
	nu_cns_cuidador varchar,
	nu_cns_responsavel varchar,
	nu_cpf_responsavel varchar,
	co_pais_nascimento bigint,
	ds_portaria_naturalizacao varchar,
	co_raca_cor bigint,
	st_status_fora_area integer,
	ds_telefone_residencial varchar,
	nu_tipo_logradouro bigint,
	nu_uf bigint,
	st_unificado integer,
	nu_uuid varchar,
	nu_uuid_ultima_ficha varchar,
	co_escolaridade bigint,
	co_estado_civil bigint,
	co_tipo_endereco bigint
);

CREATE TABLE IF NOT EXISTS tb_cidadao_aldeado (
	co_seq_cidadao_aldeado bigint NOT NULL,
	co_aldeia_nascimento bigint,
	co_cidadao bigint,
	co_funcao_social bigint,
	co_local_ocorrencia bigint,
	co_uf_nascimento bigint,
	dt_ausencia date,
	dt_emissao date,
	dt_reconhecimento date,
	dt_retorno date,
	no_responsavel_legal varchar(255),
	no_tradicional varchar(255),
	no_unidade_funai varchar(255),
	nu_cadastro_unico varchar(255),
	nu_folha integer,
	nu_livro integer,
	st_chefe_familia integer,
	CONSTRAINT pk_cidadao_aldeado PRIMARY KEY (co_seq_cidadao_aldeado)
);

CREATE TABLE IF NOT EXISTS tb_cidadao_grupo (
	co_seq_cidadao_grupo bigint NOT NULL,
	co_cidadao bigint,
	co_cidadao_master bigint,
	dt_atualizacao timestamp,
	nu_cns varchar(255),
	nu_cpf varchar(255),
	nu_uuid_origem varchar(255),
	nu_uuid_ultima_ficha varchar(255),
	CONSTRAINT pk_cidadao_grupo PRIMARY KEY (co_seq_cidadao_grupo)
);

CREATE TABLE IF NOT EXISTS tb_cidadao_nucleo_familiar (
	co_seq_cidadao_nucleo_familiar bigint NOT NULL,
	co_cidadao bigint,
	co_grau_parentesco bigint,
	dt_ultima_atualizacao date,
	nu_cbo2002 varchar(255),
	nu_cnes varchar(255),
	nu_cns_profissional varchar(255),
	nu_cpf_cns_responsavel varchar(255),
	nu_ine varchar(255),
	st_mudou_se integer,
	st_responsavel integer,
	CONSTRAINT pk_cidadao_nucleo_familiar PRIMARY KEY (co_seq_cidadao_nucleo_familiar)
);

CREATE TABLE IF NOT EXISTS tb_cidadao_unificacao_base (
	co_cidadao bigint,
	co_unificacao_base bigint,
	nu_cns varchar(255)
);

CREATE TABLE IF NOT EXISTS tb_cidadao_vinculacao_equipe (
	co_cidadao bigint,
	nu_cnes varchar(255),
	nu_ine varchar(255),
	st_saida_cadastro_obito integer,
	st_saida_cadastro_territorio integer
);

CREATE TABLE IF NOT EXISTS tb_condicoes_saude_auto (
	co_seq_condicoes_saude_auto bigint NOT NULL,
	causa_intern_ult_12_meses varchar(255),
	co_cidadao bigint,
	condicao_saude1 varchar(255),
	condicao_saude2 varchar(255),
	condicao_saude3 varchar(255),
	maternidade_referencia varchar(255),
	peso_autorreferido bigint,
	plantas_medicinais varchar(255),
	st_acamado integer,
	st_cancer integer,
	st_derrame integer,
	st_diabetes integer,
	st_doenca_cardiaca integer,
	st_doenca_respiratoria integer,
	st_domiciliar integer,
	st_fumante integer,
	st_gestante integer,
	st_hanseniase integer,
	st_hipertensao_arterial integer,
	st_infarto integer,
	st_intern_ult_12_meses integer,
	st_plantas_medicinais integer,
	st_praticas_complementares integer,
	st_problema_rins integer,
	st_problema_saude_mental integer,
	st_tuberculose integer,
	st_uso_alcool integer,
	st_uso_outras_drogas integer,
	CONSTRAINT pk_condicoes_saude_auto PRIMARY KEY (co_seq_condicoes_saude_auto)
);

CREATE TABLE IF NOT EXISTS tb_dado_rel_proc_erros (
	co_seq_dado_rel_proc_erros bigint NOT NULL,
	ds_stacktrace text,
	dt_erro timestamp,
	CONSTRAINT pk_dado_rel_proc_erros PRIMARY KEY (co_seq_dado_rel_proc_erros)
);

CREATE TABLE IF NOT EXISTS tb_dado_rel_processamento (
	co_seq_dado_rel_processamento bigint NOT NULL,
	co_ator_papel bigint,
	co_dim_tempo_final bigint,
	co_dim_tempo_inicio bigint,
	dt_att_cidadao_pec_etl timestamp,
	dt_marca_reprocessamento timestamp,
	dt_processamento_conclusao timestamp,
	dt_processamento_consolidados timestamp,
	dt_processamento_inicio timestamp,
	dt_processamento_operacionais timestamp,
	dt_processamento_producao timestamp,
	no_etapa_interrompida varchar(255),
	CONSTRAINT pk_dado_rel_processamento PRIMARY KEY (co_seq_dado_rel_processamento)
);

CREATE TABLE IF NOT EXISTS tb_dado_transp (
	co_seq_dado_transp bigint NOT NULL,
	co_unico_dado_serializado varchar,
	co_unico_ficha varchar,
	im_dado_serializado bytea,
	nu_versao_dado_serializado varchar(255),
	st_cancelado integer,
	st_validado integer,
	tp_dado_transp bigint,
	tp_origem_dado_transp bigint,
	CONSTRAINT pk_dado_transp PRIMARY KEY (co_seq_dado_transp)
);

CREATE TABLE IF NOT EXISTS tb_dim_agrupador_filtro (
	co_seq_dim_agrupador_filtro bigint NOT NULL,
	co_dim_cbo bigint,
	co_dim_equipe bigint,
	co_dim_municipio bigint,
	co_dim_profissional bigint,
	co_dim_unidade_saude bigint,
	nu_micro_area varchar(255),
	CONSTRAINT pk_dim_agrupador_filtro PRIMARY KEY (co_seq_dim_agrupador_filtro)
);

CREATE TABLE IF NOT EXISTS tb_dim_aldeia (
	co_seq_dim_aldeia bigint NOT NULL,
	co_dim_polo_base bigint,
	ds_aldeia varchar(255),
	nu_identificador varchar(255),
	st_registro_valido integer,
	CONSTRAINT pk_dim_aldeia PRIMARY KEY (co_seq_dim_aldeia)
);

CREATE TABLE IF NOT EXISTS tb_dim_aleitamento (
	co_seq_dim_aleitamento bigint NOT NULL,
	co_ordem integer,
	ds_aleitamento varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_aleitamento PRIMARY KEY (co_seq_dim_aleitamento)
);

CREATE TABLE IF NOT EXISTS tb_dim_catmat (
	co_seq_dim_catmat bigint NOT NULL,
	co_catmat varchar(255),
	co_dim_forma_farmaceutica bigint,
	ds_concentracao varchar(255),
	ds_unidade_fornecimento varchar(255),
	no_principio_ativo varchar(255),
	st_registro_valido integer,
	CONSTRAINT pk_dim_catmat PRIMARY KEY (co_seq_dim_catmat)
);

CREATE TABLE IF NOT EXISTS tb_dim_cbo (
	co_seq_dim_cbo bigint NOT NULL,
	ds_filtro varchar(255),
	no_cbo varchar(255),
	nu_cbo varchar(255),
	st_registro_valido integer,
	CONSTRAINT pk_dim_cbo PRIMARY KEY (co_seq_dim_cbo)
);

CREATE TABLE IF NOT EXISTS tb_dim_ciap (
	co_seq_dim_ciap bigint NOT NULL,
	ds_filtro varchar(255),
	no_ciap varchar(255),
	nu_ciap varchar(255),
	st_registro_valido integer,
	CONSTRAINT pk_dim_ciap PRIMARY KEY (co_seq_dim_ciap)
);

CREATE TABLE IF NOT EXISTS tb_dim_cid (
	co_seq_dim_cid bigint NOT NULL,
	ds_filtro varchar(255),
	no_cid varchar(255),
	nu_cid varchar(255),
	st_registro_valido integer,
	CONSTRAINT pk_dim_cid PRIMARY KEY (co_seq_dim_cid)
);

CREATE TABLE IF NOT EXISTS tb_dim_cidadao_pec_grupo (
	co_seq_dim_cidadao_pec_grupo bigint NOT NULL,
	co_cidadao bigint,
	co_cidadao_master bigint,
	co_fat_cidadao_pec bigint,
	co_identificacao varchar(255),
	tp_identificacao integer,
	CONSTRAINT pk_dim_cidadao_pec_grupo PRIMARY KEY (co_seq_dim_cidadao_pec_grupo)
);

CREATE TABLE IF NOT EXISTS tb_dim_classificacao_risc_enc (
	co_seq_dim_classific_risc_enc bigint NOT NULL,
	no_classificacao_risco varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_classificacao_risc_enc PRIMARY KEY (co_seq_dim_classific_risc_enc)
);

CREATE TABLE IF NOT EXISTS tb_dim_condicao_maternal (
	co_seq_dim_condicao_maternal bigint NOT NULL,
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_condicao_maternal PRIMARY KEY (co_seq_dim_condicao_maternal)
);

CREATE TABLE IF NOT EXISTS tb_dim_conduta_ad (
	co_seq_dim_conduta_ad bigint NOT NULL,
	ds_conduta_ad varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_conduta_ad PRIMARY KEY (co_seq_dim_conduta_ad)
);

CREATE TABLE IF NOT EXISTS tb_dim_conduta_cuidado (
	co_seq_dim_conduta_cuidado bigint NOT NULL,
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_conduta_cuidado PRIMARY KEY (co_seq_dim_conduta_cuidado)
);

CREATE TABLE IF NOT EXISTS tb_dim_cuidador (
	co_seq_dim_cuidador bigint NOT NULL,
	co_ordem integer,
	ds_cuidador varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_cuidador PRIMARY KEY (co_seq_dim_cuidador)
);

CREATE TABLE IF NOT EXISTS tb_dim_desfecho_visita (
	co_seq_dim_desfecho_visita bigint NOT NULL,
	co_ordem integer,
	ds_desfecho_visita varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_desfecho_visita PRIMARY KEY (co_seq_dim_desfecho_visita)
);

CREATE TABLE IF NOT EXISTS tb_dim_dose_frequencia (
	co_seq_dim_dose_frequencia bigint NOT NULL,
	no_dose_frequencia varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_dose_frequencia PRIMARY KEY (co_seq_dim_dose_frequencia)
);

CREATE TABLE IF NOT EXISTS tb_dim_dose_frequencia_medida (
	co_seq_dim_dose_frequencia_med bigint NOT NULL,
	no_dose_frequencia_medida varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_dose_frequencia_medida PRIMARY KEY (co_seq_dim_dose_frequencia_med)
);

CREATE TABLE IF NOT EXISTS tb_dim_dose_imunobiologico (
	co_seq_dim_dose_imunobiologico bigint NOT NULL,
	ds_filtro varchar(255),
	no_dose_imunobiologico varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_dose_imunobiologico PRIMARY KEY (co_seq_dim_dose_imunobiologico)
);

CREATE TABLE IF NOT EXISTS tb_dim_dsei (
	co_seq_dim_dsei bigint NOT NULL,
	ds_dsei varchar(255),
	nu_identificador varchar(255),
	st_registro_valido integer,
	CONSTRAINT pk_dim_dsei PRIMARY KEY (co_seq_dim_dsei)
);

CREATE TABLE IF NOT EXISTS tb_dim_duracao_tratamento_med (
	co_seq_dim_duracao_trat_med bigint NOT NULL,
	no_duracao_tratamento_med varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_duracao_tratamento_med PRIMARY KEY (co_seq_dim_duracao_trat_med)
);

CREATE TABLE IF NOT EXISTS tb_dim_equipe (
	co_seq_dim_equipe bigint NOT NULL,
	ds_filtro varchar(255),
	no_equipe varchar(255),
	nu_ine varchar(255),
	st_registro_valido integer,
	CONSTRAINT pk_dim_equipe PRIMARY KEY (co_seq_dim_equipe)
);

CREATE TABLE IF NOT EXISTS tb_dim_especialidade (
	co_seq_dim_especialidade bigint NOT NULL,
	co_especialidade varchar(255),
	ds_especialidade varchar(255),
	ds_especialidade_filtro varchar(255),
	st_registro_valido integer,
	CONSTRAINT pk_dim_especialidade PRIMARY KEY (co_seq_dim_especialidade)
);

CREATE TABLE IF NOT EXISTS tb_dim_estrategia_vacinacao (
	co_seq_dim_estrategia_vacnacao bigint NOT NULL,
	no_estrategia_vacinacao varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_estrategia_vacinacao PRIMARY KEY (co_seq_dim_estrategia_vacnacao)
);

CREATE TABLE IF NOT EXISTS tb_dim_etnia (
	co_seq_dim_etnia bigint NOT NULL,
	ds_filtro varchar(255),
	no_etnia varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_etnia PRIMARY KEY (co_seq_dim_etnia)
);

CREATE TABLE IF NOT EXISTS tb_dim_faixa_etaria (
	co_seq_dim_faixa_etaria bigint NOT NULL,
	ds_faixa_etaria varchar(255),
	ds_filtro varchar(255),
	nu_faixa_final_anos integer,
	nu_faixa_inicial_anos integer,
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_faixa_etaria PRIMARY KEY (co_seq_dim_faixa_etaria)
);

CREATE TABLE IF NOT EXISTS tb_dim_forma_farmaceutica (
	co_seq_dim_forma_farmaceutica bigint NOT NULL,
	co_forma_farmaceutica varchar(255),
	no_forma_farmaceutica varchar(255),
	no_forma_farmaceutica_filtro varchar(255),
	st_registro_valido integer,
	CONSTRAINT pk_dim_forma_farmaceutica PRIMARY KEY (co_seq_dim_forma_farmaceutica)
);

CREATE TABLE IF NOT EXISTS tb_dim_frequencia_alimentacao (
	co_seq_dim_frequencia_aliment bigint NOT NULL,
	co_ordem integer,
	ds_dim_frequencia_alimentacao varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_frequencia_alimentacao PRIMARY KEY (co_seq_dim_frequencia_aliment)
);

CREATE TABLE IF NOT EXISTS tb_dim_grau_vulnerabilidade (
	co_seq_dim_grau_vulnerabilidad bigint NOT NULL,
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_grau_vulnerabilidade PRIMARY KEY (co_seq_dim_grau_vulnerabilidad)
);

CREATE TABLE IF NOT EXISTS tb_dim_grupo_atendimento (
	co_seq_dim_grupo_atendimento bigint NOT NULL,
	ds_grupo_atendimento varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_grupo_atendimento PRIMARY KEY (co_seq_dim_grupo_atendimento)
);

CREATE TABLE IF NOT EXISTS tb_dim_grupo_cbo (
	co_seq_dim_grupo_cbo bigint NOT NULL,
	co_dim_cbo bigint,
	ds_filtro varchar(255),
	ds_grupo_cbo varchar(255),
	nu_grupo_cbo varchar(255),
	CONSTRAINT pk_dim_grupo_cbo PRIMARY KEY (co_seq_dim_grupo_cbo)
);

CREATE TABLE IF NOT EXISTS tb_dim_identidade_genero (
	co_seq_dim_identidade_genero bigint NOT NULL,
	co_ordem integer,
	ds_identidade_genero varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_identidade_genero PRIMARY KEY (co_seq_dim_identidade_genero)
);

CREATE TABLE IF NOT EXISTS tb_dim_imunobiologico (
	co_seq_dim_imunobiologico bigint NOT NULL,
	ds_filtro varchar(255),
	no_imunobiologico varchar(255),
	nu_identificador varchar(255),
	sg_imunobiologico varchar(255),
	st_registro_valido integer,
	CONSTRAINT pk_dim_imunobiologico PRIMARY KEY (co_seq_dim_imunobiologico)
);

CREATE TABLE IF NOT EXISTS tb_dim_inep (
	co_seq_dim_inep bigint NOT NULL,
	no_estabelecimento varchar(255),
	nu_identificador varchar(255),
	st_registro_valido integer,
	CONSTRAINT pk_dim_inep PRIMARY KEY (co_seq_dim_inep)
);

CREATE TABLE IF NOT EXISTS tb_dim_local_apl_vacina (
	co_seq_dim_local_apl_vacina bigint NOT NULL,
	co_ordem integer,
	ds_local_apl_vacina varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_local_apl_vacina PRIMARY KEY (co_seq_dim_local_apl_vacina)
);

CREATE TABLE IF NOT EXISTS tb_dim_local_atendimento (
	co_seq_dim_local_atendimento bigint NOT NULL,
	co_ordem integer,
	ds_filtro varchar(255),
	ds_local_atendimento varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_local_atendimento PRIMARY KEY (co_seq_dim_local_atendimento)
);

CREATE TABLE IF NOT EXISTS tb_dim_modalidade_ad (
	co_seq_dim_modalidade_ad bigint NOT NULL,
	co_ordem integer,
	ds_modalidade_ad varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_modalidade_ad PRIMARY KEY (co_seq_dim_modalidade_ad)
);

CREATE TABLE IF NOT EXISTS tb_dim_municipio (
	co_seq_dim_municipio bigint NOT NULL,
	co_dim_uf bigint,
	co_ibge varchar(255),
	ds_filtro varchar(255),
	no_municipio varchar(255),
	st_registro_valido integer,
	CONSTRAINT pk_dim_municipio PRIMARY KEY (co_seq_dim_municipio)
);

CREATE TABLE IF NOT EXISTS tb_dim_nacionalidade (
	co_seq_dim_nacionalidade bigint NOT NULL,
	co_nacionalidade varchar(255),
	co_ordem integer,
	ds_nacionalidade varchar(255),
	CONSTRAINT pk_dim_nacionalidade PRIMARY KEY (co_seq_dim_nacionalidade)
);

CREATE TABLE IF NOT EXISTS tb_dim_pais (
	co_seq_dim_pais bigint NOT NULL,
	co_cadsus varchar(255),
	CONSTRAINT pk_dim_pais PRIMARY KEY (co_seq_dim_pais)
);

CREATE TABLE IF NOT EXISTS tb_dim_polo_base (
	co_seq_dim_polo_base bigint NOT NULL,
	co_dim_dsei bigint,
	ds_polo_base varchar(255),
	nu_identificador varchar(255),
	st_registro_valido integer,
	CONSTRAINT pk_dim_polo_base PRIMARY KEY (co_seq_dim_polo_base)
);

CREATE TABLE IF NOT EXISTS tb_dim_povo_comunidad_trad (
	co_seq_dim_povo_comunidad_trad bigint NOT NULL,
	ds_povo_comunidade_tradicional varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_povo_comunidad_trad PRIMARY KEY (co_seq_dim_povo_comunidad_trad)
);

CREATE TABLE IF NOT EXISTS tb_dim_prioridade_cuidado (
	co_seq_dim_prioridade_cuidado bigint NOT NULL,
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_prioridade_cuidado PRIMARY KEY (co_seq_dim_prioridade_cuidado)
);

CREATE TABLE IF NOT EXISTS tb_dim_procedencia_origem (
	co_seq_dim_procedencia_origem bigint NOT NULL,
	co_ordem integer,
	ds_procedencia_origem varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_procedencia_origem PRIMARY KEY (co_seq_dim_procedencia_origem)
);

CREATE TABLE IF NOT EXISTS tb_dim_procedimento (
	co_seq_dim_procedimento bigint NOT NULL,
	co_proced varchar(255),
	co_seq_dim_proced_ref_ab bigint,
	ds_filtro varchar(255),
	ds_proced varchar(255),
	st_registro_valido integer,
	CONSTRAINT pk_dim_procedimento PRIMARY KEY (co_seq_dim_procedimento)
);

CREATE TABLE IF NOT EXISTS tb_dim_profissional (
	co_seq_dim_profissional bigint NOT NULL,
	ds_filtro varchar(255),
	no_profissional varchar(255),
	nu_cns varchar(255),
	st_registro_valido integer,
	CONSTRAINT pk_dim_profissional PRIMARY KEY (co_seq_dim_profissional)
);

CREATE TABLE IF NOT EXISTS tb_dim_raca_cor (
	co_seq_dim_raca_cor bigint NOT NULL,
	co_ordem integer,
	ds_raca_cor varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_raca_cor PRIMARY KEY (co_seq_dim_raca_cor)
);

CREATE TABLE IF NOT EXISTS tb_dim_racionalidade_saude (
	co_seq_dim_racionalidade_saude bigint NOT NULL,
	co_ordem integer,
	no_racionalidade_saude varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_racionalidade_saude PRIMARY KEY (co_seq_dim_racionalidade_saude)
);

CREATE TABLE IF NOT EXISTS tb_dim_sexo (
	co_seq_dim_sexo bigint NOT NULL,
	co_ordem integer,
	ds_sexo varchar(255),
	nu_identificador varchar(255),
	sg_sexo varchar(255),
	CONSTRAINT pk_dim_sexo PRIMARY KEY (co_seq_dim_sexo)
);

CREATE TABLE IF NOT EXISTS tb_dim_situacao_problema (
	co_seq_dim_situacao bigint NOT NULL,
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_situacao_problema PRIMARY KEY (co_seq_dim_situacao)
);

CREATE TABLE IF NOT EXISTS tb_dim_situacao_trabalho (
	co_seq_dim_situacao_trabalho bigint NOT NULL,
	co_ordem integer,
	ds_dim_situacao_trabalho varchar(255),
	ds_filtro varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_situacao_trabalho PRIMARY KEY (co_seq_dim_situacao_trabalho)
);

CREATE TABLE IF NOT EXISTS tb_dim_tempo (
	co_seq_dim_tempo bigint NOT NULL,
	ds_dia_semana varchar(255),
	dt_registro date,
	nu_ano integer,
	nu_dia integer,
	nu_mes integer,
	CONSTRAINT pk_dim_tempo PRIMARY KEY (co_seq_dim_tempo)
);

CREATE TABLE IF NOT EXISTS tb_dim_tempo_morador_rua (
	co_seq_dim_tempo_morador_rua bigint NOT NULL,
	co_ordem integer,
	ds_dim_tempo_morador_rua varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tempo_morador_rua PRIMARY KEY (co_seq_dim_tempo_morador_rua)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_abastecimento_agua (
	co_seq_dim_tipo_abastec_agua bigint NOT NULL,
	co_ordem integer,
	ds_tipo_abastecimento_agua varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_abastecimento_agua PRIMARY KEY (co_seq_dim_tipo_abastec_agua)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_acesso_domicilio (
	co_seq_dim_tipo_acesso_domicil bigint NOT NULL,
	co_ordem integer,
	ds_tipo_acesso_domicilio varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_acesso_domicilio PRIMARY KEY (co_seq_dim_tipo_acesso_domicil)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_atendimento (
	co_seq_dim_tipo_atendimento bigint NOT NULL,
	co_ordem integer,
	ds_filtro varchar(255),
	ds_tipo_atendimento varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_atendimento PRIMARY KEY (co_seq_dim_tipo_atendimento)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_atividade (
	co_seq_dim_tipo_atividade bigint NOT NULL,
	co_ordem integer,
	ds_tipo_atividade varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_atividade PRIMARY KEY (co_seq_dim_tipo_atividade)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_condicao_peso (
	co_seq_dim_tipo_condicao_peso bigint NOT NULL,
	co_ordem integer,
	ds_dim_tipo_condicao_peso varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_condicao_peso PRIMARY KEY (co_seq_dim_tipo_condicao_peso)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_consulta_odonto (
	co_seq_dim_tipo_cnsulta_odonto bigint NOT NULL,
	co_ordem integer,
	ds_tipo_consulta_odonto varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_consulta_odonto PRIMARY KEY (co_seq_dim_tipo_cnsulta_odonto)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_destino_lixo (
	co_seq_dim_tipo_destino_lixo bigint NOT NULL,
	co_ordem integer,
	ds_tipo_destino_lixo varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_destino_lixo PRIMARY KEY (co_seq_dim_tipo_destino_lixo)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_domicilio (
	co_seq_dim_tipo_domicilio bigint NOT NULL,
	co_ordem integer,
	ds_tipo_domicilio varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_domicilio PRIMARY KEY (co_seq_dim_tipo_domicilio)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_elegibilidade (
	co_seq_dim_tipo_elegibilidade bigint NOT NULL,
	co_ordem integer,
	ds_tipo_elegibilidade varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_elegibilidade PRIMARY KEY (co_seq_dim_tipo_elegibilidade)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_endereco (
	co_seq_dim_tipo_endereco bigint NOT NULL,
	co_ordem integer,
	ds_tipo_endereco varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_endereco PRIMARY KEY (co_seq_dim_tipo_endereco)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_escoamento_sanitar (
	co_seq_dim_tipo_escoamento_snt bigint NOT NULL,
	co_ordem integer,
	ds_tipo_escoamento_sanitario varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_escoamento_sanitar PRIMARY KEY (co_seq_dim_tipo_escoamento_snt)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_escolaridade (
	co_seq_dim_tipo_escolaridade bigint NOT NULL,
	co_ordem integer,
	ds_dim_tipo_escolaridade varchar(255),
	ds_filtro varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_escolaridade PRIMARY KEY (co_seq_dim_tipo_escolaridade)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_ficha (
	co_seq_dim_tipo_ficha bigint NOT NULL,
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_ficha PRIMARY KEY (co_seq_dim_tipo_ficha)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_glicemia (
	co_seq_dim_tipo_glicemia bigint NOT NULL,
	co_ordem integer,
	ds_tipo_glicemia varchar(255),
	ds_tipo_glicemia_filtro varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_glicemia PRIMARY KEY (co_seq_dim_tipo_glicemia)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_imovel (
	co_seq_dim_tipo_imovel bigint NOT NULL,
	co_ordem integer,
	ds_filtro varchar(255),
	ds_tipo_imovel varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_imovel PRIMARY KEY (co_seq_dim_tipo_imovel)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_localizacao (
	co_seq_dim_tipo_localizacao bigint NOT NULL,
	co_ordem integer,
	ds_tipo_localizacao varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_localizacao PRIMARY KEY (co_seq_dim_tipo_localizacao)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_logradouro (
	co_seq_dim_tipo_logradouro bigint NOT NULL,
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_logradouro PRIMARY KEY (co_seq_dim_tipo_logradouro)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_material_parede (
	co_seq_dim_tipo_material_pared bigint NOT NULL,
	co_ordem integer,
	ds_tipo_material_parede varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_material_parede PRIMARY KEY (co_seq_dim_tipo_material_pared)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_orientacao_sexual (
	co_seq_dim_tipo_orientacao_sxl bigint NOT NULL,
	co_ordem integer,
	ds_dim_tipo_orientacao_sexual varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_orientacao_sexual PRIMARY KEY (co_seq_dim_tipo_orientacao_sxl)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_origem (
	co_seq_dim_tipo_origem bigint NOT NULL,
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_origem PRIMARY KEY (co_seq_dim_tipo_origem)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_origem_dado_transp (
	co_seq_dim_tp_orgm_dado_transp bigint NOT NULL,
	no_tipo_origem_dado_transp varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_origem_dado_transp PRIMARY KEY (co_seq_dim_tp_orgm_dado_transp)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_origem_energ_elet (
	co_seq_dim_tp_org_energia_elet bigint NOT NULL,
	co_ordem integer,
	ds_tipo_origem_energia_eletric varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_origem_energ_elet PRIMARY KEY (co_seq_dim_tp_org_energia_elet)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_parentesco (
	co_seq_dim_tipo_parentesco bigint NOT NULL,
	co_ordem integer,
	ds_filtro varchar(255),
	ds_tipo_parentesco varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_parentesco PRIMARY KEY (co_seq_dim_tipo_parentesco)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_participacao_atend (
	co_seq_dim_tp_particip_atend bigint NOT NULL,
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_participacao_atend PRIMARY KEY (co_seq_dim_tp_particip_atend)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_posse_terra (
	co_seq_dim_tipo_posse_terra bigint NOT NULL,
	co_ordem integer,
	ds_tipo_posse_terra varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_posse_terra PRIMARY KEY (co_seq_dim_tipo_posse_terra)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_renda_familiar (
	co_seq_dim_tipo_renda_familiar bigint NOT NULL,
	co_ordem integer,
	ds_tipo_renda_familiar varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_renda_familiar PRIMARY KEY (co_seq_dim_tipo_renda_familiar)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_saida_cadastro (
	co_seq_dim_tipo_saida_cadastro bigint NOT NULL,
	co_ordem integer,
	ds_dim_tipo_saida_cadastro varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_saida_cadastro PRIMARY KEY (co_seq_dim_tipo_saida_cadastro)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_situacao_moradia (
	co_seq_dim_tipo_situacao_morad bigint NOT NULL,
	co_ordem integer,
	ds_tipo_situacao_moradia varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_situacao_moradia PRIMARY KEY (co_seq_dim_tipo_situacao_morad)
);

CREATE TABLE IF NOT EXISTS tb_dim_tipo_tratamento_agua (
	co_seq_dim_tipo_tratament_agua bigint NOT NULL,
	co_ordem integer,
	ds_tipo_tratamento_agua varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_tipo_tratamento_agua PRIMARY KEY (co_seq_dim_tipo_tratament_agua)
);

CREATE TABLE IF NOT EXISTS tb_dim_turno (
	co_seq_dim_turno bigint NOT NULL,
	co_ordem integer,
	ds_turno varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_turno PRIMARY KEY (co_seq_dim_turno)
);

CREATE TABLE IF NOT EXISTS tb_dim_uf (
	co_seq_dim_uf bigint NOT NULL,
	co_dim_pais bigint,
	ds_filtro varchar(255),
	no_identificador varchar(255),
	no_uf varchar(255),
	sg_uf varchar(255),
	CONSTRAINT pk_dim_uf PRIMARY KEY (co_seq_dim_uf)
);

CREATE TABLE IF NOT EXISTS tb_dim_unidade_saude (
	co_seq_dim_unidade_saude bigint NOT NULL,
	ds_filtro varchar(255),
	no_bairro varchar(255),
	no_unidade_saude varchar(255),
	nu_cnes varchar(255),
	st_registro_valido integer,
	CONSTRAINT pk_dim_unidade_saude PRIMARY KEY (co_seq_dim_unidade_saude)
);

CREATE TABLE IF NOT EXISTS tb_dim_via_adm_vacina (
	co_seq_dim_via_adm_vacina bigint NOT NULL,
	co_ordem integer,
	ds_via_adm_vacina varchar(255),
	nu_identificador varchar(255),
	CONSTRAINT pk_dim_via_adm_vacina PRIMARY KEY (co_seq_dim_via_adm_vacina)
);

CREATE TABLE IF NOT EXISTS tb_dim_vinculacao_equipes (
	co_seq_dim_vinculacao_equipes bigint NOT NULL,
	co_dim_equipe_principal bigint,
	co_dim_equipe_vinculada bigint,
	CONSTRAINT pk_dim_vinculacao_equipes PRIMARY KEY (co_seq_dim_vinculacao_equipes)
);

CREATE TABLE IF NOT EXISTS tb_dose_imunobiologico (
	co_dose_imunobiologico bigint,
	no_dose_imunobiologico varchar(255),
	sg_dose_imunobiologico varchar(255)
);

CREATE TABLE IF NOT EXISTS tb_dsei (
	co_dsei bigint,
	no_dsei varchar(255),
	co_seq_dsei bigint
);

CREATE TABLE IF NOT EXISTS tb_envio_rnds (
	co_seq_envio_rnds bigint NOT NULL,
	bl_json_envio bytea,
	co_localidade bigint,
	co_registro bigint,
	co_unico_atend_prof varchar(255),
	co_unico_rnds varchar(255),
	ds_erro varchar(255),
	ds_possivel_solucao varchar(255),
	dt_ultima_tentativa timestamp,
	no_tipo_registro varchar(255),
	nu_cns_prof varchar(255),
	nu_tentativas_envio bigint,
	nu_versao_pec varchar(255),
	st_envio varchar(255),
	st_inativado_automaticamente integer,
	st_necessita_envio integer,
	CONSTRAINT pk_envio_rnds PRIMARY KEY (co_seq_envio_rnds)
);

CREATE TABLE IF NOT EXISTS tb_equipe (
	co_seq_equipe bigint NOT NULL,
	no_equipe varchar(255),
	nu_ine varchar(255),
	st_ativo integer,
	CONSTRAINT pk_equipe PRIMARY KEY (co_seq_equipe)
);

CREATE TABLE IF NOT EXISTS tb_escolaridade (
	co_escolaridade bigint NOT NULL,
	no_escolaridade varchar(255),
	no_escolaridade_filtro varchar(255),
	CONSTRAINT pk_escolaridade PRIMARY KEY (co_escolaridade)
);

CREATE TABLE IF NOT EXISTS tb_especialidade_sisreg (
	co_especialidade_sisreg bigint,
	ds_especialidade_sisreg varchar(255)
);

CREATE TABLE IF NOT EXISTS tb_estrategia_vacinacao (
	co_estrategia_vacinacao bigint,
	no_estrategia_vacinacao varchar(255),
	no_estrategia_vacinacao_filtro varchar(255),
	no_identificador varchar(255)
);

CREATE TABLE IF NOT EXISTS tb_etl_auxiliar_number (
	co_seq_etl_auxiliar_number bigint NOT NULL,
	nu_valor_para_processar bigint,
	CONSTRAINT pk_etl_auxiliar_number PRIMARY KEY (co_seq_etl_auxiliar_number)
);

CREATE TABLE IF NOT EXISTS tb_fat_atd_ind_encaminhamentos (
	co_seq_fat_atd_ind_encaminham bigint NOT NULL,
	co_dim_classificacao_prioridad bigint,
	co_dim_classificacao_risc_enc bigint,
	co_dim_tipo_origem_dado_transp bigint,
	nu_uuid_ficha varchar(255),
	CONSTRAINT pk_fat_atd_ind_encaminhamentos PRIMARY KEY (co_seq_fat_atd_ind_encaminham)
);

CREATE TABLE IF NOT EXISTS tb_fat_atd_ind_exames (
	co_seq_fat_atd_ind_exames bigint NOT NULL,
	co_fat_atd_ind bigint,
	CONSTRAINT pk_fat_atd_ind_exames PRIMARY KEY (co_seq_fat_atd_ind_exames)
);

CREATE TABLE IF NOT EXISTS tb_fat_atd_ind_medicamentos (
	co_seq_fat_atd_ind_medicamentos bigint NOT NULL,
	co_fat_atd_ind bigint,
	CONSTRAINT pk_fat_atd_ind_medicamentos PRIMARY KEY (co_seq_fat_atd_ind_medicamentos)
);

CREATE TABLE IF NOT EXISTS tb_fat_atd_ind_problemas (
	co_seq_fat_atend_ind_problemas bigint NOT NULL,
	co_dim_cbo_1 bigint,
	co_dim_ciap bigint,
	co_dim_cid bigint,
	co_dim_data_fim_problema bigint,
	co_dim_data_inicio_problema bigint,
	co_dim_equipe_1 bigint,
	co_dim_municipio bigint,
	co_dim_profissional_1 bigint,
	co_dim_situacao_problema bigint,
	co_dim_tempo bigint,
	co_dim_tipo_origem_dado_transp bigint,
	co_dim_unidade_saude_1 bigint,
	co_fat_atd_ind bigint,
	co_fat_cidadao_pec bigint,
	nu_atendimento integer,
	nu_cns varchar(255),
	nu_cpf_cidadao varchar(255),
	nu_uuid_ficha varchar(255),
	CONSTRAINT pk_fat_atd_ind_problemas PRIMARY KEY (co_seq_fat_atend_ind_problemas)
);

CREATE TABLE IF NOT EXISTS tb_fat_atd_ind_procedimentos (
	co_seq_fat_atd_ind_procedimentos bigint NOT NULL,
	co_dim_cbo_1 bigint,
	co_dim_equipe_1 bigint,
	co_dim_municipio bigint,
	co_dim_procedimento_avaliado bigint,
	co_dim_procedimento_solicitado bigint,
	co_dim_profissional_1 bigint,
	co_dim_tempo bigint,
	co_dim_unidade_saude_1 bigint,
	co_fat_atd_ind bigint,
	co_fat_cidadao_pec bigint,
	nu_uuid_ficha varchar(255),
	CONSTRAINT pk_fat_atd_ind_procedimentos PRIMARY KEY (co_seq_fat_atd_ind_procedimentos)
);

CREATE TABLE IF NOT EXISTS tb_fat_atend_dom_prob_cond (
	co_seq_fat_atend_dom_prob_cond bigint NOT NULL,
	co_dim_cbo_1 bigint,
	co_dim_cbo_2 bigint,
	co_dim_cds_tipo_origem bigint,
	co_dim_ciap bigint,
	co_dim_cid bigint,
	co_dim_data_fim_problema bigint,
	co_dim_data_inicio_problema bigint,
	co_dim_equipe_1 bigint,
	co_dim_equipe_2 bigint,
	co_dim_municipio bigint,
	co_dim_profissional_1 bigint,
	co_dim_profissional_2 bigint,
	co_dim_situacao_problema bigint,
	co_dim_tempo bigint,
	co_dim_tipo_ficha bigint,
	co_dim_tipo_origem_dado_transp bigint,
	co_dim_turno bigint,
	co_dim_unidade_saude_1 bigint,
	co_dim_unidade_saude_2 bigint,
	co_fat_atend_domiciliar bigint,
	co_sequencial_evolucao bigint,
	co_unico_evolucao varchar(255),
	nu_atendimento integer,
	nu_uuid_dado_transp varchar(255),
	nu_uuid_ficha varchar(255),
	nu_uuid_problema varchar(255),
	st_avaliado integer,
	CONSTRAINT pk_fat_atend_dom_prob_cond PRIMARY KEY (co_seq_fat_atend_dom_prob_cond)
);

CREATE TABLE IF NOT EXISTS tb_fat_atend_dom_proced (
	co_seq_fat_atend_dom_proced bigint NOT NULL,
	co_dim_procedimento bigint,
	co_dim_tempo bigint,
	co_fat_atend_domiciliar bigint,
	CONSTRAINT pk_fat_atend_dom_proced PRIMARY KEY (co_seq_fat_atend_dom_proced)
);

CREATE TABLE IF NOT EXISTS tb_fat_atend_odonto_encaminham (
	co_seq_fat_atd_odo_encaminham bigint NOT NULL,
	co_dim_classificacao_risc_enc bigint,
	co_dim_tipo_origem_dado_transp bigint,
	nu_uuid_ficha varchar(255),
	CONSTRAINT pk_fat_atend_odonto_encaminham PRIMARY KEY (co_seq_fat_atd_odo_encaminham)
);

CREATE TABLE IF NOT EXISTS tb_fat_atend_odonto_exames (
	co_seq_fat_atend_odonto_exames bigint NOT NULL,
	co_fat_atd_odnt bigint,
	CONSTRAINT pk_fat_atend_odonto_exames PRIMARY KEY (co_seq_fat_atend_odonto_exames)
);

CREATE TABLE IF NOT EXISTS tb_fat_atend_odonto_medicament (
	co_seq_fat_atend_odonto_medicament bigint NOT NULL,
	co_fat_atd_odnt bigint,
	CONSTRAINT pk_fat_atend_odonto_medicament PRIMARY KEY (co_seq_fat_atend_odonto_medicament)
);

CREATE TABLE IF NOT EXISTS tb_fat_atend_odonto_problemas (
	co_seq_fat_atnd_odonto_probl bigint NOT NULL,
	co_dim_ciap bigint,
	co_dim_cid bigint,
	co_dim_data_fim_problema bigint,
	co_dim_data_inicio_problema bigint,
	co_dim_situacao_problema bigint,
	co_dim_tempo bigint,
	co_dim_tipo_origem_dado_transp bigint,
	co_fat_atd_odnt bigint,
	co_fat_cidadao_pec bigint,
	nu_cns varchar(255),
	nu_cpf_cidadao varchar(255),
	nu_uuid_ficha varchar(255),
	CONSTRAINT pk_fat_atend_odonto_problemas PRIMARY KEY (co_seq_fat_atnd_odonto_probl)
);

CREATE TABLE IF NOT EXISTS tb_fat_atend_odonto_proced (
	co_seq_fat_atend_odonto_proced bigint NOT NULL,
	co_dim_cbo_1 bigint,
	co_dim_equipe_1 bigint,
	co_dim_municipio bigint,
	co_dim_procedimento bigint,
	co_dim_profissional_1 bigint,
	co_dim_tempo bigint,
	co_dim_unidade_saude_1 bigint,
	co_fat_atd_odnt bigint,
	co_fat_cidadao_pec bigint,
	qt_procedimentos integer,
	CONSTRAINT pk_fat_atend_odonto_proced PRIMARY KEY (co_seq_fat_atend_odonto_proced)
);

CREATE TABLE IF NOT EXISTS tb_fat_atendimento_domiciliar (
	co_seq_fat_atend_domiciliar bigint NOT NULL,
	co_dim_cbo_1 bigint,
	co_dim_cbo_2 bigint,
	co_dim_conduta_ad bigint,
	co_dim_equipe_1 bigint,
	co_dim_equipe_2 bigint,
	co_dim_faixa_etaria bigint,
	co_dim_local_atendimento bigint,
	co_dim_modalidade_ad bigint,
	co_dim_municipio bigint,
	co_dim_profissional_1 bigint,
	co_dim_profissional_2 bigint,
	co_dim_sexo bigint,
	co_dim_tempo bigint,
	co_dim_tipo_atendimento bigint,
	co_dim_tipo_ficha bigint,
	co_dim_turno bigint,
	co_dim_unidade_saude_1 bigint,
	co_dim_unidade_saude_2 bigint,
	co_fat_cidadao_pec bigint,
	ds_filtro_ciaps varchar(255),
	ds_filtro_cids varchar(255),
	ds_filtro_procedimentos varchar(255),
	dt_nascimento date,
	nu_atendimento integer,
	nu_cns varchar(255),
	nu_cpf_cidadao varchar(255),
	nu_uuid_ficha varchar(255),
	st_condic_acamado integer,
	st_condic_acomp_pos_operatorio integer,
	st_condic_acomp_pre_operatorio integer,
	st_condic_acompanham_nutricion integer,
	st_condic_adapt_uso_ortes_prot integer,
	st_condic_cuidd_paliat_n_oncol integer,
	st_condic_cuidd_paliat_oncolog integer,
	st_condic_dialise_peritonial integer,
	st_condic_domiciliado integer,
	st_condic_medicacao_parenteral integer,
	st_condic_oxigenoterapia_domic integer,
	st_condic_paracentese integer,
	st_condic_reabilita_domiciliar integer,
	st_condic_suport_ventil_bipap integer,
	st_condic_suport_ventil_cpap integer,
	st_condic_ulceras_feridas integer,
	st_condic_uso_aspir_via_aerea integer,
	st_condic_uso_cistostomia integer,
	st_condic_uso_colostomia integer,
	st_condic_uso_gastrostomia integer,
	st_condic_uso_sond_vesic_demor integer,
	st_condic_uso_sonda_nasoentera integer,
	st_condic_uso_sonda_nasogastri integer,
	st_condic_uso_traqueostomia integer,
	CONSTRAINT pk_fat_atendimento_domiciliar PRIMARY KEY (co_seq_fat_atend_domiciliar)
);

CREATE TABLE IF NOT EXISTS tb_fat_atendimento_individual (
	co_seq_fat_atd_ind bigint NOT NULL,
	co_dim_aleitamento bigint,
	co_dim_cbo_1 bigint,
	co_dim_cbo_2 bigint,
	co_dim_cbo_finalizador_obs bigint,
	co_dim_cds_tipo_origem bigint,
	co_dim_equipe_1 bigint,
	co_dim_equipe_2 bigint,
	co_dim_equipe_finalizador_obs bigint,
	co_dim_faixa_etaria bigint,
	co_dim_local_atendimento bigint,
	co_dim_modalidade_ad bigint,
	co_dim_municipio bigint,
	co_dim_prof_finalizador_obs bigint,
	co_dim_profissional_1 bigint,
	co_dim_profissional_2 bigint,
	co_dim_racionalidade_saude bigint,
	co_dim_sexo bigint,
	co_dim_tempo bigint,
	co_dim_tempo_dum bigint,
	co_dim_tipo_atendimento bigint,
	co_dim_tipo_ficha bigint,
	co_dim_tipo_glicemia bigint,
	co_dim_tipo_origem_dado_transp bigint,
	co_dim_tp_particip_cidadao bigint,
	co_dim_tp_particip_prof_conv bigint,
	co_dim_turno bigint,
	co_dim_ubs_finalizador_obs bigint,
	co_dim_unidade_saude_1 bigint,
	co_dim_unidade_saude_2 bigint,
	co_fat_cidadao_pec bigint,
	ds_filtro_ciaps varchar(255),
	ds_filtro_cids varchar(255),
	ds_filtro_proced_avaliados varchar(255),
	ds_filtro_proced_solicitados varchar(255),
	dt_final_atendimento timestamp,
	dt_inicial_atendimento timestamp,
	dt_nascimento date,
	nu_altura double precision,
	nu_atendimento integer,
	nu_circ_abdominal double precision,
	nu_cns varchar(255),
	nu_cpf_cidadao varchar(255),
	nu_freq_cardiaca smallint,
	nu_freq_respiratoria smallint,
	nu_gestas_previas integer,
	nu_glicemia smallint,
	nu_idade_gestacional_semanas integer,
	nu_partos integer,
	nu_perim_panturrilha double precision,
	nu_perimetro_cefalico double precision,
	nu_peso double precision,
	nu_pressao_diastolica smallint,
	nu_pressao_sistolica smallint,
	nu_prontuario varchar(255),
	nu_saturacao_o2 smallint,
	nu_saturacao_o_2 double precision,
	nu_temperatura double precision,
	nu_uuid_dado_transp varchar(255),
	nu_uuid_ficha varchar(255),
	st_conduta_agendamento_emulti integer,
	st_conduta_agendamento_grupos integer,
	st_conduta_agendamento_nasf integer,
	st_conduta_alta_episodio integer,
	st_conduta_consulta_agendada integer,
	st_conduta_cuidd_conti_program integer,
	st_conduta_manter_observacao integer,
	st_encaminhamento_caps integer,
	st_encaminhamento_intern_hospi integer,
	st_encaminhamento_interno_dia integer,
	st_encaminhamento_intersetoria integer,
	st_encaminhamento_serv_special integer,
	st_encaminhamento_servico_ad integer,
	st_encaminhamento_urgencia integer,
	st_ficou_em_observacao integer,
	st_gravidez_planejada integer,
	st_mchat_preenchido integer,
	st_nasf integer,
	st_nasf_avaliacao_diagnostico integer,
	st_nasf_prescricao_terapeutica integer,
	st_nasf_proce_clin_terapeutico integer,
	st_vacinacao_em_dia integer,
	CONSTRAINT pk_fat_atendimento_individual PRIMARY KEY (co_seq_fat_atd_ind)
);

CREATE TABLE IF NOT EXISTS tb_fat_atendimento_odonto (
	co_seq_fat_atd_odnt bigint NOT NULL,
	co_dim_cbo_1 bigint,
	co_dim_cbo_2 bigint,
	co_dim_cds_tipo_origem bigint,
	co_dim_equipe_1 bigint,
	co_dim_equipe_2 bigint,
	co_dim_faixa_etaria bigint,
	co_dim_local_atendimento bigint,
	co_dim_municipio bigint,
	co_dim_profissional_1 bigint,
	co_dim_profissional_2 bigint,
	co_dim_sexo bigint,
	co_dim_tempo bigint,
	co_dim_tipo_atendimento bigint,
	co_dim_tipo_consulta bigint,
	co_dim_tipo_ficha bigint,
	co_dim_tipo_glicemia bigint,
	co_dim_tipo_origem_dado_transp bigint,
	co_dim_tp_particip_cidadao bigint,
	co_dim_tp_particip_prof_conv bigint,
	co_dim_turno bigint,
	co_dim_unidade_saude_1 bigint,
	co_dim_unidade_saude_2 bigint,
	co_fat_cidadao_pec bigint,
	ds_filtro_ciaps varchar(255),
	ds_filtro_cids varchar(255),
	ds_filtro_proced_avaliados varchar(255),
	ds_filtro_proced_solicitados varchar(255),
	ds_filtro_procedimentos varchar(255),
	dt_final_atendimento timestamp,
	dt_inicial_atendimento timestamp,
	dt_nascimento date,
	nu_altura double precision,
	nu_atendimento integer,
	nu_circ_abdominal double precision,
	nu_cns varchar(255),
	nu_cpf_cidadao varchar(255),
	nu_freq_cardiaca smallint,
	nu_freq_respiratoria smallint,
	nu_glicemia smallint,
	nu_perim_panturrilha double precision,
	nu_perimetro_cefalico double precision,
	nu_peso double precision,
	nu_pressao_diastolica smallint,
	nu_pressao_sistolica smallint,
	nu_prontuario varchar(255),
	nu_saturacao_o_2 smallint,
	nu_temperatura double precision,
	nu_uuid_dado_transp varchar(255),
	nu_uuid_ficha varchar(255),
	st_conduta_agendamento_emulti integer,
	st_conduta_agendamento_grupos integer,
	st_conduta_agendamento_nasf integer,
	st_conduta_alta_episodio integer,
	st_conduta_consulta_agendada integer,
	st_conduta_outros_profissio_ab integer,
	st_conduta_tratamento_concluid integer,
	st_encaminhamento_cirurgia_bmf integer,
	st_encaminhamento_endodontia integer,
	st_encaminhamento_estomatologi integer,
	st_encaminhamento_implantodont integer,
	st_encaminhamento_nao_aplica integer,
	st_encaminhamento_necess_espec integer,
	st_encaminhamento_odontopediat integer,
	st_encaminhamento_ortod_ortop integer,
	st_encaminhamento_outros integer,
	st_encaminhamento_periodontia integer,
	st_encaminhamento_protese_dent integer,
	st_encaminhamento_radiologia integer,
	st_fornecimento_creme_dental integer,
	st_fornecimento_escova_dental integer,
	st_fornecimento_fio_dental integer,
	st_gestante integer,
	st_paciente_necessidades_espec integer,
	st_vigil_abscesso_dentoalveola integer,
	st_vigil_alterac_tecidos_moles integer,
	st_vigil_dor_dente integer,
	st_vigil_fendas_fissuras_labio integer,
	st_vigil_fluorose_dentaria integer,
	st_vigil_nao_identificado integer,
	st_vigil_traumat_dentoalveolar integer,
	CONSTRAINT pk_fat_atendimento_odonto PRIMARY KEY (co_seq_fat_atd_odnt)
);

CREATE TABLE IF NOT EXISTS tb_fat_atividade_coletiva (
	co_seq_fat_atividade_coletiva bigint NOT NULL,
	co_dim_cbo bigint,
	co_dim_equipe bigint,
	co_dim_inep bigint,
	co_dim_municipio bigint,
	co_dim_procedimento bigint,
	co_dim_profissional bigint,
	co_dim_tempo bigint,
	co_dim_tipo_atividade bigint,
	co_dim_tipo_ficha bigint,
	co_dim_turno bigint,
	co_dim_undd_sade_acdm_sade bigint,
	co_dim_unidade_saude bigint,
	ds_filtro_pratica_em_saude varchar(255),
	ds_filtro_public_alvo varchar(255),
	ds_filtro_tema_para_saude varchar(255),
	ds_filtro_tema_reuniao varchar(255),
	nu_avaliacoes_alteradas integer,
	nu_participantes integer,
	nu_participantes_registrados integer,
	nu_uuid_ficha varchar(255),
	st_pse_educacao integer,
	st_pse_saude integer,
	CONSTRAINT pk_fat_atividade_coletiva PRIMARY KEY (co_seq_fat_atividade_coletiva)
);

CREATE TABLE IF NOT EXISTS tb_fat_atvdd_coletiva_ext (
	co_seq_fat_atvdd_coletiva_ext bigint NOT NULL,
	co_dim_cbo bigint,
	co_dim_equipe bigint,
	co_dim_municipio bigint,
	co_dim_procedimento bigint,
	co_dim_profissional bigint,
	co_dim_unidade_saude bigint,
	co_fat_atividade_coletiva bigint,
	st_pblc_alvo_adolescente integer,
	st_pblc_alvo_comunidade_geral integer,
	st_pblc_alvo_crianca_03_anos integer,
	st_pblc_alvo_crianca_45_anos integer,
	st_pblc_alvo_crianca_611_anos integer,
	st_pblc_alvo_familiares integer,
	st_pblc_alvo_gestante integer,
	st_pblc_alvo_homem integer,
	st_pblc_alvo_idoso integer,
	st_pblc_alvo_mulher integer,
	st_pblc_alvo_outros integer,
	st_pblc_alvo_pes_sofr_trtm_men integer,
	st_pblc_alvo_pessoa_doen_croni integer,
	st_pblc_alvo_profiss_educacao integer,
	st_pblc_alvo_usuario_alcool integer,
	st_pblc_alvo_usuario_outr_drog integer,
	st_pblc_alvo_usuario_tabaco integer,
	st_prat_saude_antropometria integer,
	st_prat_saude_aplic_topi_fluor integer,
	st_prat_saude_desenv_linguagem integer,
	st_prat_saude_escov_supervisio integer,
	st_prat_saude_outras integer,
	st_prat_saude_outro_procedimen integer,
	st_prat_saude_pnct_1 integer,
	st_prat_saude_pnct_2 integer,
	st_prat_saude_pnct_3 integer,
	st_prat_saude_pnct_4 integer,
	st_prat_saude_prt_corp_atv_fis integer,
	st_prat_saude_saude_auditiva integer,
	st_prat_saude_saude_ocular integer,
	st_prat_saude_situacao_vacinal integer,
	st_tema_saude_agravos_negligen integer,
	st_tema_saude_aliment_saudavel integer,
	st_tema_saude_amamentacao integer,
	st_tema_saude_cidad_dirt_human integer,
	st_tema_saude_comb_aedes_aegyp integer,
	st_tema_saude_dependen_quimica integer,
	st_tema_saude_envelhecimento integer,
	st_tema_saude_intro_alimentar integer,
	st_tema_saude_outros integer,
	st_tema_saude_pant_medic_fitot integer,
	st_tema_saude_pess_doenc_croni integer,
	st_tema_saude_preven_violencia integer,
	st_tema_saude_saude_ambiental integer,
	st_tema_saude_saude_bucal integer,
	st_tema_saude_saude_mental integer,
	st_tema_saude_saude_sex_repro integer,
	st_tema_saude_saude_trabalhad integer,
	st_tema_saude_seman_saud_esco integer,
	CONSTRAINT pk_fat_atvdd_coletiva_ext PRIMARY KEY (co_seq_fat_atvdd_coletiva_ext)
);

CREATE TABLE IF NOT EXISTS tb_fat_atvdd_coletiva_int (
	co_seq_fat_atvdd_coletiva_int bigint NOT NULL,
	co_dim_cbo bigint,
	co_dim_equipe bigint,
	co_dim_municipio bigint,
	co_dim_profissional bigint,
	co_dim_unidade_saude bigint,
	co_fat_atividade_coletiva bigint,
	st_tema_reuniao_diag_monit_ter integer,
	st_tema_reuniao_disc_proj_tera integer,
	st_tema_reuniao_educa_permanen integer,
	st_tema_reuniao_outros integer,
	st_tema_reuniao_plan_monit_equ integer,
	st_tema_reuniao_processo_traba integer,
	st_tema_reuniao_quest_adm_func integer,
	st_tema_saude_agravos_negligen integer,
	st_tema_saude_aliment_saudavel integer,
	st_tema_saude_amamentacao integer,
	st_tema_saude_cidad_dirt_human integer,
	st_tema_saude_comb_aedes_aegyp integer,
	st_tema_saude_dependen_quimica integer,
	st_tema_saude_envelhecimento integer,
	st_tema_saude_intro_alimentar integer,
	st_tema_saude_outros integer,
	st_tema_saude_pant_medic_fitot integer,
	st_tema_saude_pess_doenc_croni integer,
	st_tema_saude_preven_violencia integer,
	st_tema_saude_saude_ambiental integer,
	st_tema_saude_saude_bucal integer,
	st_tema_saude_saude_mental integer,
	st_tema_saude_saude_sex_repro integer,
	st_tema_saude_saude_trabalhad integer,
	st_tema_saude_seman_saud_esco integer,
	CONSTRAINT pk_fat_atvdd_coletiva_int PRIMARY KEY (co_seq_fat_atvdd_coletiva_int)
);

CREATE TABLE IF NOT EXISTS tb_fat_atvdd_coletiva_part (
	co_seq_fat_atvdd_coletiva_part bigint NOT NULL,
	co_fat_atividade_coletiva bigint,
	CONSTRAINT pk_fat_atvdd_coletiva_part PRIMARY KEY (co_seq_fat_atvdd_coletiva_part)
);

CREATE TABLE IF NOT EXISTS tb_fat_atvdd_coletiva_propart (
	co_seq_fat_atvdd_coletiva_propart bigint NOT NULL,
	co_fat_atividade_coletiva bigint,
	CONSTRAINT pk_fat_atvdd_coletiva_propart PRIMARY KEY (co_seq_fat_atvdd_coletiva_propart)
);

CREATE TABLE IF NOT EXISTS tb_fat_avaliacao_elegibilidade (
	co_seq_fat_avaliacao_elegibldd bigint NOT NULL,
	co_dim_cbo_1 bigint,
	co_dim_cbo_2 bigint,
	co_dim_cid_principal bigint,
	co_dim_cid_sec_1 bigint,
	co_dim_cid_sec_2 bigint,
	co_dim_conclusao_modalidade_ad bigint,
	co_dim_cuidador bigint,
	co_dim_equipe_1 bigint,
	co_dim_equipe_2 bigint,
	co_dim_etnia bigint,
	co_dim_faixa_etaria bigint,
	co_dim_municipio bigint,
	co_dim_municipio_cidadao bigint,
	co_dim_municipio_residencia bigint,
	co_dim_nacionalidade bigint,
	co_dim_pais_nascimento bigint,
	co_dim_procedencia_origem bigint,
	co_dim_profissional_1 bigint,
	co_dim_profissional_2 bigint,
	co_dim_raca_cor bigint,
	co_dim_sexo bigint,
	co_dim_tempo bigint,
	co_dim_tipo_elegibilidade bigint,
	co_dim_tipo_ficha bigint,
	co_dim_tipo_logradouro bigint,
	co_dim_turno bigint,
	co_dim_unidade_saude_1 bigint,
	co_dim_unidade_saude_2 bigint,
	dt_entrada_brasil date,
	dt_nascimento date,
	dt_naturalizacao date,
	nu_cns varchar(255),
	nu_cns_cuidador varchar(255),
	nu_uuid_ficha varchar(255),
	st_condic_acamado integer,
	st_condic_acomp_pos_operatorio integer,
	st_condic_acomp_pre_operatorio integer,
	st_condic_acompanham_nutricion integer,
	st_condic_adapt_uso_ortes_prot integer,
	st_condic_cuidd_paliat_n_oncol integer,
	st_condic_cuidd_paliat_oncolog integer,
	st_condic_dialise_peritonial integer,
	st_condic_domiciliado integer,
	st_condic_medicacao_parenteral integer,
	st_condic_oxigenoterapia_domic integer,
	st_condic_paracentese integer,
	st_condic_reabilita_domiciliar integer,
	st_condic_suport_ventil_bipap integer,
	st_condic_suport_ventil_cpap integer,
	st_condic_ulceras_feridas integer,
	st_condic_uso_aspir_via_aerea integer,
	st_condic_uso_cistostomia integer,
	st_condic_uso_colostomia integer,
	st_condic_uso_gastrostomia integer,
	st_condic_uso_sond_vesic_demor integer,
	st_condic_uso_sonda_nasoentera integer,
	st_condic_uso_sonda_nasogastri integer,
	st_condic_uso_traqueostomia integer,
	st_desconhece_nome_mae integer,
	st_desconhece_nome_pai integer,
	st_inelegivel_ausencia_cuidad integer,
	st_inelegivel_instabil_clinica integer,
	st_inelegivel_necessid_propede integer,
	st_inelegivel_outra_condi_soci integer,
	st_inelegivel_outro_motivo_cli integer,
	CONSTRAINT pk_fat_avaliacao_elegibilidade PRIMARY KEY (co_seq_fat_avaliacao_elegibldd)
);

CREATE TABLE IF NOT EXISTS tb_fat_cad_dom_familia (
	co_seq_fat_cad_dom_familia bigint NOT NULL,
	co_dim_equipe bigint,
	co_dim_municipio bigint,
	co_dim_tempo bigint,
	co_dim_tempo_validade bigint,
	co_dim_tempo_validade_recusa bigint,
	co_dim_unidade_saude bigint,
	co_fat_cad_domiciliar bigint,
	co_fat_cidadao_pec bigint,
	nu_cns_responsavel varchar(255),
	nu_cpf_responsavel varchar(255),
	nu_micro_area varchar(255),
	nu_prontuario varchar(255),
	nu_uuid_ficha varchar(255),
	nu_uuid_ficha_origem varchar(255),
	st_mudou integer,
	st_recusa_cadastro integer,
	CONSTRAINT pk_fat_cad_dom_familia PRIMARY KEY (co_seq_fat_cad_dom_familia)
);

CREATE TABLE IF NOT EXISTS tb_fat_cad_domiciliar (
	co_seq_fat_cad_domiciliar bigint NOT NULL,
	co_dim_cbo bigint,
	co_dim_equipe bigint,
	co_dim_municipio bigint,
	co_dim_municipio_cidadao bigint,
	co_dim_profissional bigint,
	co_dim_tempo bigint,
	co_dim_tempo_validade bigint,
	co_dim_tempo_validade_recusa bigint,
	co_dim_tipo_abastecimento_agua bigint,
	co_dim_tipo_acesso_domicilio bigint,
	co_dim_tipo_destino_lixo bigint,
	co_dim_tipo_domicilio bigint,
	co_dim_tipo_endereco bigint,
	co_dim_tipo_escoamento_sanitar bigint,
	co_dim_tipo_ficha bigint,
	co_dim_tipo_imovel bigint,
	co_dim_tipo_localizacao bigint,
	co_dim_tipo_logradouro bigint,
	co_dim_tipo_material_parede bigint,
	co_dim_tipo_origem_energ_eletr bigint,
	co_dim_tipo_posse_terra bigint,
	co_dim_tipo_situacao_moradia bigint,
	co_dim_tipo_tratamento_agua bigint,
	co_dim_unidade_saude bigint,
	ds_filtro_tipo_renda_familiar varchar(255),
	nu_comodo integer,
	nu_micro_area varchar(255),
	nu_uuid_ficha varchar(255),
	nu_uuid_ficha_origem varchar(255),
	qt_animal_domiciliar integer,
	qt_morador integer,
	st_animal_cachorro integer,
	st_animal_domiciliar integer,
	st_animal_galinha integer,
	st_animal_gato integer,
	st_animal_macaco integer,
	st_animal_outros integer,
	st_animal_passaro integer,
	st_animal_porco integer,
	st_animal_repteis integer,
	st_disp_energia integer,
	st_familias integer,
	st_gerado_automaticamente integer,
	st_outros_prof_vinclds integer,
	st_proc_operacionais integer,
	st_processa_familita_terrtro integer,
	st_processo_familia integer,
	st_processo_linha_tempo integer,
	st_recusa_cadastro integer,
	CONSTRAINT pk_fat_cad_domiciliar PRIMARY KEY (co_seq_fat_cad_domiciliar)
);

CREATE TABLE IF NOT EXISTS tb_fat_cad_individual (
	co_seq_fat_cad_individual bigint NOT NULL,
	co_dim_cbo bigint,
	co_dim_cbo_cidadao bigint,
	co_dim_equipe bigint,
	co_dim_etnia bigint,
	co_dim_faixa_etaria bigint,
	co_dim_frequencia_alimentacao bigint,
	co_dim_identidade_genero bigint,
	co_dim_municipio bigint,
	co_dim_municipio_cidadao bigint,
	co_dim_nacionalidade bigint,
	co_dim_pais_nascimento bigint,
	co_dim_povo_comunidad_trad bigint,
	co_dim_profissional bigint,
	co_dim_raca_cor bigint,
	co_dim_sexo bigint,
	co_dim_situacao_trabalho bigint,
	co_dim_tempo bigint,
	co_dim_tempo_morador_rua bigint,
	co_dim_tempo_validade bigint,
	co_dim_tempo_validade_recusa bigint,
	co_dim_tipo_condicao_peso bigint,
	co_dim_tipo_escolaridade bigint,
	co_dim_tipo_ficha bigint,
	co_dim_tipo_orientacao_sexual bigint,
	co_dim_tipo_parentesco bigint,
	co_dim_tipo_saida_cadastro bigint,
	co_dim_unidade_saude bigint,
	co_fat_cidadao_pec bigint,
	co_fat_cidadao_pec_responsvl bigint,
	dt_entrada_brasil date,
	dt_nascimento date,
	dt_naturalizacao date,
	dt_obito date,
	no_outra_condicao1 varchar(255),
	no_outra_condicao2 varchar(255),
	no_outra_condicao3 varchar(255),
	nu_cns varchar(255),
	nu_cns_responsavel varchar(255),
	nu_cpf_cidadao varchar(255),
	nu_cpf_responsavel varchar(255),
	nu_micro_area varchar(255),
	nu_uuid_ficha varchar(255),
	nu_uuid_ficha_origem varchar(255),
	st_acamado integer,
	st_acompanhado_instituicao integer,
	st_alcool integer,
	st_alimentos_acab_sem_dinheiro boolean,
	st_avc integer,
	st_cancer integer,
	st_comeu_que_tinha_dnheir_acab boolean,
	st_comunidade_tradicional integer,
	st_defi_auditiva integer,
	st_defi_fisica integer,
	st_defi_intelectual_cognitiva integer,
	st_defi_outra integer,
	st_defi_tea integer,
	st_defi_visual integer,
	st_deficiencia integer,
	st_desconhece_mae integer,
	st_desconhece_pai integer,
	st_diabete integer,
	st_doenca_card_insuficiencia integer,
	st_doenca_card_n_sabe integer,
	st_doenca_card_outro integer,
	st_doenca_cardiaca integer,
	st_doenca_respira_asma integer,
	st_doenca_respira_dpoc_enfisem integer,
	st_doenca_respira_n_sabe integer,
	st_doenca_respira_outra integer,
	st_doenca_respiratoria integer,
	st_domiciliado integer,
	st_ficha_inativa integer,
	st_frequenta_creche integer,
	st_frequenta_cuidador integer,
	st_fumante integer,
	st_gerado_automaticamente integer,
	st_gestante integer,
	st_hanseniase integer,
	st_hig_pess_banho integer,
	st_hig_pess_higiene_bucal integer,
	st_hig_pess_outros integer,
	st_hig_pess_sanitario integer,
	st_higiene_pessoal_acesso integer,
	st_hipertensao_arterial integer,
	st_infarto integer,
	st_informar_identidade_genero integer,
	st_informar_orientacao_sexual integer,
	st_internacao_12 integer,
	st_morador_rua integer,
	st_orig_alimen_doacao_popular integer,
	st_orig_alimen_doacao_reli integer,
	st_orig_alimen_doacao_rest integer,
	st_orig_alimen_outros integer,
	st_orig_alimen_restaurante_pop integer,
	st_outra_droga integer,
	st_participa_grupo_comunitario integer,
	st_pic integer,
	st_plano_saude_privado integer,
	st_problema_rins integer,
	st_problema_rins_insuficiencia integer,
	st_problema_rins_nao_sabe integer,
	st_problema_rins_outro integer,
	st_proc_operacionais integer,
	st_processo_cidadao integer,
	st_processo_linha_tempo integer,
	st_recebe_beneficio integer,
	st_recusa_cadastro integer,
	st_referencia_familiar integer,
	st_respons_crianca_adolescente integer,
	st_respons_crianca_adulto_resp integer,
	st_respons_crianca_creche integer,
	st_respons_crianca_outra_crian integer,
	st_respons_crianca_outro integer,
	st_respons_crianca_sozinha integer,
	st_responsavel_familiar integer,
	st_tratamento_psiquiatra integer,
	st_tuberculose integer,
	st_usa_planta_medicinal integer,
	st_visita_familiar_frequente integer,
	CONSTRAINT pk_fat_cad_individual PRIMARY KEY (co_seq_fat_cad_individual)
);

CREATE TABLE IF NOT EXISTS tb_fat_cidadao (
	co_seq_fat_cidadao bigint NOT NULL,
	co_dim_equipe bigint,
	co_dim_linha_tempo_valdd_equp bigint,
	co_dim_linha_tempo_validade bigint,
	co_dim_linha_valdd_municipio bigint,
	co_dim_lnh_vldd_unidd_sad bigint,
	co_dim_municipio bigint,
	co_dim_tempo bigint,
	co_dim_tempo_valdd_equipe bigint,
	co_dim_tempo_valdd_municipio bigint,
	co_dim_tempo_valdd_unidd_saud bigint,
	co_dim_tempo_validade bigint,
	co_dim_unidade_saude bigint,
	co_fat_cad_individual bigint,
	co_fat_cidadao_pai_1 bigint,
	co_fat_cidadao_pai_1_equipe bigint,
	co_fat_cidadao_pai_1_municipio bigint,
	co_fat_cidadao_pai_1_undde_sade bigint,
	co_fat_cidadao_pai_2 bigint,
	co_fat_cidadao_pai_2_equipe bigint,
	co_fat_cidadao_pai_2_municipio bigint,
	co_fat_cidadao_pai_2_undde_sade bigint,
	co_fat_cidadao_raiz bigint,
	co_fat_cidadao_raiz_equipe bigint,
	co_fat_cidadao_raiz_municipio bigint,
	co_fat_cidadao_raiz_undde_sade bigint,
	nu_cns varchar(255),
	nu_cpf_cidadao varchar(255),
	nu_uuid_ficha varchar(255),
	nu_uuid_ficha_origem varchar(255),
	st_ativo_territorio integer,
	st_ficha_inativa integer,
	st_mudou integer,
	st_processo_familia integer,
	st_processo_linha_tempo integer,
	st_responsavel_familiar integer,
	st_vivo integer,
	CONSTRAINT pk_fat_cidadao PRIMARY KEY (co_seq_fat_cidadao)
);

CREATE TABLE IF NOT EXISTS tb_fat_cidadao_pec (
	co_seq_fat_cidadao_pec bigint NOT NULL,
	co_cidadao bigint,
	co_dim_equipe_vinc bigint,
	co_dim_identidade_genero bigint,
	co_dim_sexo bigint,
	co_dim_tempo_nascimento bigint,
	co_dim_unidade_saude_vinc bigint,
	no_cidadao varchar(255),
	no_social_cidadao varchar(255),
	nu_cns varchar(255),
	nu_cpf_cidadao varchar(255),
	nu_telefone_celular varchar(255),
	st_deletar integer,
	st_faleceu integer,
	st_lookup_etl integer,
	CONSTRAINT pk_fat_cidadao_pec PRIMARY KEY (co_seq_fat_cidadao_pec)
);

CREATE TABLE IF NOT EXISTS tb_fat_cidadao_territorio (
	co_seq_fat_cidadao_territorio bigint NOT NULL,
	co_dim_equipe bigint,
	co_dim_municipio bigint,
	co_dim_unidade_saude bigint,
	co_fat_cad_individual bigint,
	co_fat_cidadao_pec bigint,
	co_fat_ciddo_terrtrio_resp bigint,
	co_fat_familia_territorio bigint,
	nu_micro_area varchar(255),
	st_cidadao_consistente integer,
	st_cns_null integer,
	st_mudou_se integer,
	st_processado_cidadao_respnsvl integer,
	st_responsavel integer,
	st_responsavel_com_fci integer,
	st_responsavel_informado integer,
	st_vivo integer,
	CONSTRAINT pk_fat_cidadao_territorio PRIMARY KEY (co_seq_fat_cidadao_territorio)
);

CREATE TABLE IF NOT EXISTS tb_fat_cnslddo_ciddo_fai_cid (
	co_seq_fat_cnsldo_cido_fai_cid bigint NOT NULL,
	co_dim_cid bigint,
	co_fat_cidadao_pec bigint,
	CONSTRAINT pk_fat_cnslddo_ciddo_fai_cid PRIMARY KEY (co_seq_fat_cnsldo_cido_fai_cid)
);

CREATE TABLE IF NOT EXISTS tb_fat_complementar (
	co_seq_fat_complementar bigint NOT NULL,
	co_dim_cbo bigint,
	co_dim_equipe bigint,
	co_dim_municipio bigint,
	co_dim_profissional bigint,
	co_dim_tempo bigint,
	co_dim_tipo_ficha bigint,
	co_dim_turno bigint,
	co_dim_unidade_saude bigint,
	dt_exame_fundo_olho date,
	dt_ressonancia date,
	dt_teste_olhinho date,
	dt_teste_orelhinha date,
	dt_tomografia date,
	dt_transfontanela date,
	nu_cns varchar(255),
	nu_cns_responsavel varchar(255),
	nu_uuid_ficha varchar(255),
	st_exame_fundo_olho integer,
	st_ressonancia integer,
	st_teste_olhinho integer,
	st_teste_orelhinha integer,
	st_tomografia integer,
	st_transfontanela integer,
	CONSTRAINT pk_fat_complementar PRIMARY KEY (co_seq_fat_complementar)
);

CREATE TABLE IF NOT EXISTS tb_fat_consolidado_cidadao_fad (
	co_seq_fat_conslddo_ciddo_fad bigint NOT NULL,
	co_dim_tempo_ult_aval_multi bigint,
	co_dim_tempo_ultima_ficha bigint,
	co_fat_cidadao_pec bigint,
	CONSTRAINT pk_fat_consolidado_cidadao_fad PRIMARY KEY (co_seq_fat_conslddo_ciddo_fad)
);

CREATE TABLE IF NOT EXISTS tb_fat_consolidado_cidadao_fai (
	co_seq_fat_conslddo_ciddo_fai bigint NOT NULL,
	co_dim_aleitamento_prcltra bigint,
	co_dim_tempo_avc bigint,
	co_dim_tempo_cnslta_1_prcltra bigint,
	co_dim_tempo_consulta_prcltra bigint,
	co_dim_tempo_consulta_purperio bigint,
	co_dim_tempo_diabetes bigint,
	co_dim_tempo_doenca_cardiaca bigint,
	co_dim_tempo_has bigint,
	co_dim_tempo_infarto bigint,
	co_dim_tempo_obesidade bigint,
	co_dim_tempo_problema_rins bigint,
	co_dim_tempo_rastr_rsco_crdo bigint,
	co_dim_tempo_tabagismo bigint,
	co_dim_tempo_ultima_ficha bigint,
	co_fat_cidadao_pec bigint,
	nu_altura double precision,
	nu_altura_prcltra double precision,
	nu_perimetro_cefalico_prcltra double precision,
	nu_peso double precision,
	nu_peso_prcltra double precision,
	st_risco_cardio integer,
	st_teste_olhinho integer,
	st_teste_orelhinha integer,
	st_teste_pezinho integer,
	st_vacinacao_em_dia_prcltra integer,
	CONSTRAINT pk_fat_consolidado_cidadao_fai PRIMARY KEY (co_seq_fat_conslddo_ciddo_fai)
);

CREATE TABLE IF NOT EXISTS tb_fat_consolidado_cidadao_fao (
	co_seq_fat_conslddo_ciddo_fao bigint NOT NULL,
	co_dim_tempo_ult_aval_multi bigint,
	co_dim_tempo_ultima_ficha bigint,
	co_fat_cidadao_pec bigint,
	CONSTRAINT pk_fat_consolidado_cidadao_fao PRIMARY KEY (co_seq_fat_conslddo_ciddo_fao)
);

CREATE TABLE IF NOT EXISTS tb_fat_consolidado_cidadao_fci (
	co_seq_fat_conslddo_ciddo_fci bigint NOT NULL,
	co_dim_tempo_avc_nao bigint,
	co_dim_tempo_avc_sim bigint,
	co_dim_tempo_diabete_nao bigint,
	co_dim_tempo_diabete_sim bigint,
	co_dim_tempo_donca_crdaca_nao bigint,
	co_dim_tempo_donca_crdaca_sim bigint,
	co_dim_tempo_fumante_nao bigint,
	co_dim_tempo_fumante_sim bigint,
	co_dim_tempo_has_nao bigint,
	co_dim_tempo_has_sim bigint,
	co_dim_tempo_infarto_nao bigint,
	co_dim_tempo_infarto_sim bigint,
	co_dim_tempo_problema_rins_nao bigint,
	co_dim_tempo_problema_rins_sim bigint,
	co_dim_tempo_ultima_ficha bigint,
	co_fat_cidadao_pec bigint,
	dt_nascimento date,
	CONSTRAINT pk_fat_consolidado_cidadao_fci PRIMARY KEY (co_seq_fat_conslddo_ciddo_fci)
);

CREATE TABLE IF NOT EXISTS tb_fat_consolidado_cidadao_fp (
	co_seq_fat_conslddo_ciddo_fp bigint NOT NULL,
	co_dim_tempo_ult_aval_multi bigint,
	co_dim_tempo_ultima_ficha bigint,
	co_fat_cidadao_pec bigint,
	st_teste_olhinho integer,
	st_teste_orelhinha integer,
	CONSTRAINT pk_fat_consolidado_cidadao_fp PRIMARY KEY (co_seq_fat_conslddo_ciddo_fp)
);

CREATE TABLE IF NOT EXISTS tb_fat_consolidado_cidadao_fvd (
	co_seq_fat_conslddo_ciddo_fvd bigint NOT NULL,
	co_dim_tempo_ult_visita_acs bigint,
	co_dim_tempo_ultima_ficha bigint,
	co_fat_cidadao_pec bigint,
	CONSTRAINT pk_fat_consolidado_cidadao_fvd PRIMARY KEY (co_seq_fat_conslddo_ciddo_fvd)
);

CREATE TABLE IF NOT EXISTS tb_fat_cuidado_compartilhado (
	co_seq_fat_cuidado_compartilhado bigint NOT NULL,
	CONSTRAINT pk_fat_cuidado_compartilhado PRIMARY KEY (co_seq_fat_cuidado_compartilhado),
	ds_cns_cidadao varchar,
	nu_codigo_sequencial_evolucao integer,
	ds_cpf_cidadao varchar,
	dt_criacao_cuidado timestamp,
	dt_evolucao timestamp,
	dt_evolucao_anterior timestamp,
	dt_nascimento_cidadao date,
	st_is_executante integer,
	nu_uuid_cuidado varchar,
	nu_uuid_dado_transp varchar,
	nu_uuid_evolucao varchar,
	nu_uuid_ficha_origem varchar,
	nu_tp_dado_transp_ficha_origem bigint,
	co_dim_cbo_evolucao bigint,
	co_dim_cbo_executante bigint,
	co_dim_cbo_solicitante bigint,
	co_dim_equipe_evolucao bigint,
	co_dim_equipe_executante bigint,
	co_dim_equipe_solicitante bigint,
	co_dim_municipio_evolucao bigint,
	co_dim_municipio_executante bigint,
	co_dim_municipio_solicitante bigint,
	co_dim_profissional_evolucao bigint,
	co_dim_profissional_executante bigint,
	co_dim_profissional_solicitante bigint,
	co_dim_reclassificacao_prioridade bigint,
	co_dim_unidade_saude_evolucao bigint,
	co_dim_unidade_saude_executante bigint,
	co_dim_unidade_saude_solicitante bigint,
	co_dimensao_ciap bigint,
	co_dimensao_cid10 bigint,
	co_dimensao_conduta_cuidado bigint,
	co_dimensao_faixa_etaria bigint,
	co_dimensao_prioridade_cuidado bigint,
	co_dimensao_sexo bigint,
	co_dimensao_tempo bigint,
	co_dimensao_tipo_origem bigint,
	co_dimensao_tipo_origem_dado_transp bigint,
	co_dimensao_turno bigint,
	co_fato_cidadao_pec bigint
);

CREATE TABLE IF NOT EXISTS tb_fat_familia (
	co_seq_fat_familia bigint NOT NULL,
	co_dim_equipe bigint,
	co_dim_municipio bigint,
	co_dim_tempo bigint,
	co_dim_tempo_validade bigint,
	co_dim_unidade_saude bigint,
	co_fat_cad_dom_familia bigint,
	co_fat_cad_domiciliar bigint,
	co_fat_cidadao bigint,
	nu_cns_responsavel varchar(255),
	nu_cpf_responsavel varchar(255),
	nu_uuid_ficha_cd varchar(255),
	nu_uuid_ficha_cd_origem varchar(255),
	st_com_domicilio integer,
	st_familia_ainda_reside integer,
	st_registro_valido integer,
	st_responsavel_ainda_reside integer,
	st_responsavel_declarado_ci integer,
	st_responsavel_unico integer,
	st_responsavel_vivo integer,
	CONSTRAINT pk_fat_familia PRIMARY KEY (co_seq_fat_familia)
);

CREATE TABLE IF NOT EXISTS tb_fat_familia_territorio (
	co_seq_fat_familia_territorio bigint NOT NULL,
	co_dim_equipe bigint,
	co_dim_municipio bigint,
	co_dim_tempo_fcd bigint,
	co_dim_unidade_saude bigint,
	co_fat_cad_domiciliar bigint,
	co_fat_cidadao_pec bigint,
	co_fat_cidadao_territorio bigint,
	nu_micro_area varchar(255),
	nu_prontuario varchar(255),
	nu_uuid_ficha_origem varchar(255),
	st_familia_consistente integer,
	st_familia_fcd_mudouse integer,
	st_processo_att_cidadao integer,
	st_resp_com_fci_no_territorio integer,
	st_resp_declarado_no_fci integer,
	st_resp_outro_fcd_mais_atual integer,
	st_responsavel_ainda_reside integer,
	st_responsavel_vivo integer,
	CONSTRAINT pk_fat_familia_territorio PRIMARY KEY (co_seq_fat_familia_territorio)
);

CREATE TABLE IF NOT EXISTS tb_fat_fichas (
	co_seq_fat_fichas bigint NOT NULL,
	co_dim_tempo bigint,
	nu_uuid_dado_transp varchar(255),
	co_dim_municipio bigint,
	co_dim_unidade_saude bigint,
	co_dim_equipe bigint,
	co_dim_tipo_ficha bigint,
	co_dim_tipo_origem_dado_transp bigint,
	co_dim_cds_tipo_origem bigint,
	nu_uuid_ficha varchar(255),
	CONSTRAINT pk_fat_fichas PRIMARY KEY (co_seq_fat_fichas)
);

CREATE TABLE IF NOT EXISTS tb_fat_ivcf (
	co_seq_fat_ivcf bigint NOT NULL,
	co_dim_cbo bigint,
	co_dim_equipe bigint,
	co_dim_municipio bigint,
	co_dim_profissional bigint,
	co_dim_tempo bigint,
	co_dim_tipo_ficha bigint,
	co_dim_unidade_saude bigint,
	co_fat_cidadao_pec bigint,
	co_grau_vulnerabilidade bigint,
	dt_resultado timestamp,
	nu_resultado integer,
	nu_uuid_ficha varchar(255),
	st_sg_alcance_preensao_pinca integer,
	st_sg_audicao integer,
	st_sg_avd_basica integer,
	st_sg_avd_instrumental integer,
	st_sg_cap_aerobica_muscular integer,
	st_sg_cognicao integer,
	st_sg_comorbidade integer,
	st_sg_continencia integer,
	st_sg_humor integer,
	st_sg_idade integer,
	st_sg_marcha integer,
	st_sg_percepcao_saude integer,
	st_sg_visao integer,
	CONSTRAINT pk_fat_ivcf PRIMARY KEY (co_seq_fat_ivcf)
);

CREATE TABLE IF NOT EXISTS tb_fat_marca_consumo_alimnt (
	co_seq_fat_marca_consumo_alimnt bigint NOT NULL,
	co_dim_cbo bigint,
	co_dim_equipe bigint,
	co_dim_faixa_etaria bigint,
	co_dim_local_atendimento bigint,
	co_dim_municipio bigint,
	co_dim_profissional bigint,
	co_dim_sexo bigint,
	co_dim_tempo bigint,
	co_dim_tipo_ficha bigint,
	co_dim_unidade_saude bigint,
	dt_nascimento date,
	nu_cns varchar(255),
	nu_cpf_cidadao varchar(255),
	nu_uuid_ficha varchar(255),
	CONSTRAINT pk_fat_marca_consumo_alimnt PRIMARY KEY (co_seq_fat_marca_consumo_alimnt)
);

CREATE TABLE IF NOT EXISTS tb_fat_op_acompanhamento_idosa (
	co_seq_fat_op_acomp_idosa bigint NOT NULL,
	co_fat_cidadao_pec bigint,
	dt_ult_avaliacao_mltdimensionl date,
	ultimo_co_fat_ivcf bigint,
	CONSTRAINT pk_fat_op_acompanhamento_idosa PRIMARY KEY (co_seq_fat_op_acomp_idosa),
	dt_ultima_aval_multi timestamp,
	co_fato_cidadao_pec bigint
);

CREATE TABLE IF NOT EXISTS tb_fat_proced_atend (
	co_seq_fat_proced_atend bigint NOT NULL,
	co_dim_cbo bigint,
	co_dim_cds_tipo_origem bigint,
	co_dim_equipe bigint,
	co_dim_faixa_etaria bigint,
	co_dim_local_atendimento bigint,
	co_dim_municipio bigint,
	co_dim_profissional bigint,
	co_dim_sexo bigint,
	co_dim_tempo bigint,
	co_dim_tipo_ficha bigint,
	co_dim_tipo_glicemia bigint,
	co_dim_tipo_origem_dado_transp bigint,
	co_dim_turno bigint,
	co_dim_unidade_saude bigint,
	co_fat_cidadao_pec bigint,
	co_fat_procedimento bigint,
	ds_filtro_procedimento varchar(255),
	dt_final_atendimento timestamp,
	dt_inicial_atendimento timestamp,
	dt_nascimento date,
	nu_altura double precision,
	nu_atendimento integer,
	nu_circ_abdominal double precision,
	nu_cns varchar(255),
	nu_cpf_cidadao varchar(255),
	nu_freq_cardiaca smallint,
	nu_freq_respiratoria smallint,
	nu_glicemia smallint,
	nu_perim_panturrilha double precision,
	nu_perimetro_cefalico double precision,
	nu_peso double precision,
	nu_pressao_diastolica smallint,
	nu_pressao_sistolica smallint,
	nu_prontuario varchar(255),
	nu_saturacao_o2 smallint,
	nu_temperatura double precision,
	nu_uuid_dado_transp varchar(255),
	nu_uuid_ficha varchar(255),
	st_escuta_inicial integer,
	CONSTRAINT pk_fat_proced_atend PRIMARY KEY (co_seq_fat_proced_atend)
);

CREATE TABLE IF NOT EXISTS tb_fat_proced_atend_proced (
	co_seq_fat_proced_atend_proced bigint NOT NULL,
	co_dim_cbo bigint,
	co_dim_equipe bigint,
	co_dim_local_atendimento bigint,
	co_dim_municipio bigint,
	co_dim_procedimento bigint,
	co_dim_profissional bigint,
	co_dim_sexo bigint,
	co_dim_tempo bigint,
	co_dim_turno bigint,
	co_dim_unidade_saude bigint,
	co_fat_cidadao_pec bigint,
	co_fat_procedimento bigint,
	nu_atendimento integer,
	st_escuta_inicial integer,
	CONSTRAINT pk_fat_proced_atend_proced PRIMARY KEY (co_seq_fat_proced_atend_proced)
);

CREATE TABLE IF NOT EXISTS tb_fat_procedimento (
	co_seq_fat_procedimento bigint NOT NULL,
	co_dim_cbo bigint,
	co_dim_equipe bigint,
	co_dim_municipio bigint,
	co_dim_profissional bigint,
	co_dim_tempo bigint,
	co_dim_tipo_ficha bigint,
	co_dim_unidade_saude bigint,
	nr_proc_consdd_curativo_simple integer,
	nr_proc_consdd_glicemia_capila integer,
	nr_proc_consdd_mate_exame_labo integer,
	nr_proc_consdd_medicao_altura integer,
	nr_proc_consdd_medicao_peso integer,
	nr_proc_consdd_pressao_arteria integer,
	nr_proc_consdd_temperatura integer,
	nu_uuid_ficha varchar(255),
	CONSTRAINT pk_fat_procedimento PRIMARY KEY (co_seq_fat_procedimento),
	co_dim_procedimento bigint
);

CREATE TABLE IF NOT EXISTS tb_fat_rel_op_crianca (
	co_seq_fat_rel_op_crianca bigint NOT NULL,
	co_dim_aleitamento_materno bigint,
	co_fat_cidadao_pec bigint,
	dt_1_consulta_puericultura date,
	dt_atend_odonto date,
	dt_atend_puericultura date,
	dt_ultima_visita_domiciliar date,
	nu_altura double precision,
	nu_perimetro_cefalico double precision,
	nu_peso double precision,
	st_teste_olhinho integer,
	st_teste_orelhinha integer,
	st_teste_pezinho integer,
	st_vacina_em_dia integer,
	CONSTRAINT pk_fat_rel_op_crianca PRIMARY KEY (co_seq_fat_rel_op_crianca)
);

CREATE TABLE IF NOT EXISTS tb_fat_rel_op_gestante (
	co_seq_fat_rel_op_gestante bigint NOT NULL,
	co_fat_cidadao_pec bigint,
	dt_inicio_gestacao date,
	dt_provavel_parto date,
	dt_fim_puerperio date,
	dt_1_consulta_pre_natal date,
	dt_ultima_consulta_pre_natal date,
	qt_consultas_pre_natal integer,
	nu_idade_gestacional_1_cnslta integer,
	st_vdrl_solicitado integer,
	st_vdrl_avaliado integer,
	st_vacina_em_dia integer,
	dt_atend_odonto date,
	dt_cadastro_gestante date,
	dt_ultima_visita_domiciliar date,
	dt_consulta_puerperio date,
	CONSTRAINT pk_fat_rel_op_gestante PRIMARY KEY (co_seq_fat_rel_op_gestante)
);

CREATE TABLE IF NOT EXISTS tb_fat_rel_op_risco_cardio (
	co_seq_fat_rel_op_risco_cardio bigint NOT NULL,
	co_fat_cidadao_pec bigint,
	dt_atend_individual date,
	dt_atend_odonto date,
	dt_diabetes_fai date,
	dt_diabetes_fci_nao date,
	dt_diabetes_fci_sim date,
	dt_hipertensao_arterial_fai date,
	dt_hiprtnsao_arterial_fci_nao date,
	dt_hiprtnsao_arterial_fci_sim date,
	dt_obesidade_fai date,
	dt_rastreamento_risco_cardio date,
	dt_tabagismo_fai date,
	dt_tabagismo_fci_nao date,
	dt_tabagismo_fci_sim date,
	dt_ultima_visita_domiciliar date,
	nu_imc double precision,
	st_risco_cardio integer,
	CONSTRAINT pk_fat_rel_op_risco_cardio PRIMARY KEY (co_seq_fat_rel_op_risco_cardio)
);

CREATE TABLE IF NOT EXISTS tb_fat_solicitacao_oci (
	co_seq_fat_oci bigint NOT NULL,
	co_dim_cbo_1 bigint,
	co_dim_cbo_2 bigint,
	co_dim_equipe_1 bigint,
	co_dim_equipe_2 bigint,
	co_dim_municipio bigint,
	co_dim_procedimento bigint,
	co_dim_profissional_1 bigint,
	co_dim_profissional_2 bigint,
	co_dim_tempo bigint,
	co_dim_tipo_ficha bigint,
	co_dim_turno bigint,
	co_dim_unidade_saude_1 bigint,
	co_dim_unidade_saude_2 bigint,
	co_fat_cidadao_pec bigint,
	nu_cns_cidadao varchar(255),
	nu_cpf_cidadao varchar(255),
	nu_uuid_dado_transp varchar(255),
	nu_uuid_ficha varchar(255),
	CONSTRAINT pk_fat_solicitacao_oci PRIMARY KEY (co_seq_fat_oci),
	ds_cns_cidadao varchar,
	ds_cpf_cidadao varchar,
	ds_uuid_dado_transp varchar,
	ds_uuid_ficha varchar,
	co_cidadao_pec bigint,
	co_dimensao_cbo bigint,
	co_dimensao_equipe bigint,
	co_dimensao_municipio bigint,
	co_dimensao_procedimento bigint,
	co_dimensao_profissional bigint,
	co_dimensao_tempo bigint,
	co_dimensao_tipo_ficha bigint,
	co_dimensao_turno bigint,
	co_dimensao_unidade_saude bigint
);

CREATE TABLE IF NOT EXISTS tb_fat_vacinacao (
	co_seq_fat_vacinacao bigint NOT NULL,
	co_dim_cbo bigint,
	co_dim_cds_tipo_origem bigint,
	co_dim_condicao_maternal bigint,
	co_dim_equipe bigint,
	co_dim_faixa_etaria bigint,
	co_dim_local_atendimento bigint,
	co_dim_municipio bigint,
	co_dim_profissional bigint,
	co_dim_sexo bigint,
	co_dim_tempo bigint,
	co_dim_tipo_ficha bigint,
	co_dim_tipo_origem_dado_transp bigint,
	co_dim_turno bigint,
	co_dim_unidade_saude bigint,
	co_fat_cidadao_pec bigint,
	ds_filtro_fabricante varchar(255),
	ds_filtro_lote varchar(255),
	dt_final_atendimento timestamp,
	dt_inicial_atendimento timestamp,
	dt_nascimento date,
	nu_atendimento integer,
	nu_cns varchar(255),
	nu_cpf_cidadao varchar(255),
	nu_prontuario varchar(255),
	nu_uuid_ficha varchar(255),
	st_comunicante_hanseniase integer,
	st_viajante integer,
	CONSTRAINT pk_fat_vacinacao PRIMARY KEY (co_seq_fat_vacinacao)
);

CREATE TABLE IF NOT EXISTS tb_fat_vacinacao_vacina (
	co_seq_fat_vacinacao_vacina bigint NOT NULL,
	co_dim_cbo bigint,
	co_dim_cbo_prescritor bigint,
	co_dim_cds_tipo_origem bigint,
	co_dim_cid_motivo_indicacao bigint,
	co_dim_dose_imunobiologico bigint,
	co_dim_equipe bigint,
	co_dim_estrategia_vacinacao bigint,
	co_dim_grupo_atendimento bigint,
	co_dim_imunobiologico bigint,
	co_dim_local_apl_vacina bigint,
	co_dim_municipio bigint,
	co_dim_profissional bigint,
	co_dim_tempo bigint,
	co_dim_tempo_vacina_aplicada bigint,
	co_dim_tipo_ficha bigint,
	co_dim_tipo_origem_dado_transp bigint,
	co_dim_unidade_saude bigint,
	co_dim_via_adm_vacina bigint,
	co_fat_vacinacao bigint,
	ds_anvisa_numero_registro varchar(255),
	ds_anvisa_protocolo_estudo varchar(255),
	ds_anvisa_protocolo_versao varchar(255),
	no_fabricante varchar(255),
	no_lote varchar(255),
	nu_atendimento integer,
	nu_uuid_dado_transp varchar(255),
	nu_uuid_ficha varchar(255),
	st_aplicado_exterior integer,
	st_pesquisa_clinica integer,
	st_registro_anterior integer,
	CONSTRAINT pk_fat_vacinacao_vacina PRIMARY KEY (co_seq_fat_vacinacao_vacina)
);

CREATE TABLE IF NOT EXISTS tb_fat_visita_domiciliar (
	co_seq_fat_visita_domiciliar bigint NOT NULL,
	co_dim_cbo bigint,
	co_dim_desfecho_visita bigint,
	co_dim_equipe bigint,
	co_dim_faixa_etaria bigint,
	co_dim_municipio bigint,
	co_dim_profissional bigint,
	co_dim_sexo bigint,
	co_dim_tempo bigint,
	co_dim_tipo_ficha bigint,
	co_dim_tipo_glicemia bigint,
	co_dim_tipo_imovel bigint,
	co_dim_turno bigint,
	co_dim_unidade_saude bigint,
	co_fat_cidadao_pec bigint,
	co_uuid_origem_fcd varchar(255),
	dt_nascimento date,
	nu_altura double precision,
	nu_cns varchar(255),
	nu_cpf_cidadao varchar(255),
	nu_medicao_glicemia double precision,
	nu_medicao_pressao_arterial double precision,
	nu_medicao_temperatura double precision,
	nu_micro_area varchar(255),
	nu_peso double precision,
	nu_uuid_ficha varchar(255),
	st_acomp_condi_bolsa_familia integer,
	st_acomp_condi_vulnerab_social integer,
	st_acomp_crianca integer,
	st_acomp_domiciliados_acamados integer,
	st_acomp_gestante integer,
	st_acomp_pessoa_asma integer,
	st_acomp_pessoa_cancer integer,
	st_acomp_pessoa_desnutricao integer,
	st_acomp_pessoa_diabetes integer,
	st_acomp_pessoa_doenca_cronica integer,
	st_acomp_pessoa_dpoc_enfisema integer,
	st_acomp_pessoa_hanseniase integer,
	st_acomp_pessoa_hipertensao integer,
	st_acomp_pessoa_idosa integer,
	st_acomp_pessoa_reabil_deficie integer,
	st_acomp_pessoa_tuberculose integer,
	st_acomp_puerpera integer,
	st_acomp_recem_nascido integer,
	st_acomp_saude_mental integer,
	st_acomp_sintomaticos_respirat integer,
	st_acomp_tabagista integer,
	st_acomp_usuario_alcool integer,
	st_acomp_usuario_outras_drogra integer,
	st_busca_ativa_bolsa_familia integer,
	st_busca_ativa_consulta integer,
	st_busca_ativa_exame integer,
	st_busca_ativa_vacina integer,
	st_ctrl_amb_vet_acao_educativa integer,
	st_ctrl_amb_vet_acao_mecanica integer,
	st_ctrl_amb_vet_imovel_foco integer,
	st_ctrl_amb_vet_tratamnt_focal integer,
	st_mot_vis_acompanhamento integer,
	st_mot_vis_busca_ativa integer,
	st_mot_vis_cad_att integer,
	st_mot_vis_convte_atvidd_cltva integer,
	st_mot_vis_ctrl_ambnte_vetor integer,
	st_mot_vis_egresso_internacao integer,
	st_mot_vis_orintacao_prevncao integer,
	st_mot_vis_outros integer,
	st_mot_vis_visita_periodica integer,
	st_processado_origem_fcd integer,
	st_visita_compartilhada integer,
	CONSTRAINT pk_fat_visita_domiciliar PRIMARY KEY (co_seq_fat_visita_domiciliar),
	ds_cns_cidadao varchar,
	ds_cpf_cidadao varchar,
	dt_nascimento_cidadao timestamp,
	co_dimensao_tempo bigint,
	co_fato_cidadao_pec bigint,
	nu_latitude real,
	nu_longitude real,
	ds_medicao_glicemia varchar,
	ds_temperatura varchar,
	co_dimensao_cbo bigint,
	co_dimensao_desfecho_visita bigint,
	co_dimensao_equipe bigint,
	co_dimensao_profissional bigint,
	co_dimensao_sexo bigint,
	co_dimensao_tipo_glicemia bigint,
	co_dimensao_tipo_origem bigint,
	co_dimensao_tipo_origem_dado_transp bigint,
	co_dimensao_turno bigint,
	co_dimensao_unidade_saude bigint,
	co_motivo_visita_domiciliar bigint
);

CREATE TABLE IF NOT EXISTS tb_forma_farmaceutica (
	co_forma_farmaceutica bigint,
	no_forma_farmaceutica varchar(255)
);

CREATE TABLE IF NOT EXISTS tb_grupo_atendimento (
	co_grupo_atendimento bigint,
	no_grupo_atendimento varchar(255)
);

CREATE TABLE IF NOT EXISTS tb_guia_encaminhamento (
	co_seq_encaminhamento bigint NOT NULL,
	co_atend_prof bigint,
	co_cbo bigint,
	co_ciap bigint,
	co_cid10 bigint,
	co_classificacao_prioridade_cc bigint,
	co_prontuario bigint,
	ds_discussao text,
	CONSTRAINT pk_guia_encaminhamento PRIMARY KEY (co_seq_encaminhamento)
);

CREATE TABLE IF NOT EXISTS tb_historico_dados_tags (
	co_atend_prof bigint NOT NULL,
	co_classificacao_risco bigint,
	co_unico_registro varchar(255),
	st_alergia integer,
	st_anexo_arquivo integer,
	st_atestado integer,
	st_encaminhamento integer,
	st_ivcf integer,
	st_marcador_consumo_almntr integer,
	st_medicamento integer,
	st_orientacao integer,
	st_proced_clinico integer,
	st_resultado_exame integer,
	st_solicitacao_exame integer,
	tp_atend_prof bigint,
	CONSTRAINT pk_historico_dados_tags PRIMARY KEY (co_atend_prof)
);

CREATE TABLE IF NOT EXISTS tb_importacao_cnes (
	dt_relatorio timestamp
);

CREATE TABLE IF NOT EXISTS tb_imunobiologico (
	co_imunobiologico bigint,
	no_filtro_imunobiologico varchar(255),
	no_imunobiologico varchar(255),
	sg_imunobiologico varchar(255)
);

CREATE TABLE IF NOT EXISTS tb_imunobiologico_fabricante (
	co_seq_imunobiologico_fabrcnt bigint NOT NULL,
	co_fabricante_rnds varchar(255),
	no_fabricante varchar(255),
	no_fabricante_filtro varchar(255),
	st_ativo integer,
	CONSTRAINT pk_imunobiologico_fabricante PRIMARY KEY (co_seq_imunobiologico_fabrcnt)
);

CREATE TABLE IF NOT EXISTS tb_inep (
	ds_inep varchar(255),
	no_estabelecimento varchar(255)
);

CREATE TABLE IF NOT EXISTS tb_info_sociodemograficas (
	co_seq_info_sociodemograficas bigint NOT NULL,
	co_cidadao bigint,
	co_povo_comunidade_tradicional bigint,
	co_situacao_mercado_trabalho bigint,
	st_comunidade_tradicional integer,
	st_cuidador_tradicional integer,
	st_deficiencia integer,
	st_frequenta_escola_ou_creche integer,
	st_grupo_comunitario integer,
	st_plano_saude_privado integer,
	CONSTRAINT pk_info_sociodemograficas PRIMARY KEY (co_seq_info_sociodemograficas)
);

CREATE TABLE IF NOT EXISTS tb_local_atend (
	co_local_atend bigint NOT NULL,
	ds_local_atend_exibicao varchar(255),
	no_local_atend varchar(255),
	no_local_atend_filtro varchar(255),
	st_local_ad integer,
	st_local_cds integer,
	CONSTRAINT pk_local_atend PRIMARY KEY (co_local_atend)
);

CREATE TABLE IF NOT EXISTS tb_localidade (
	co_ibge varchar(255),
	co_uf bigint,
	no_localidade varchar(255),
	tp_localidade bigint,
	co_seq_localidade bigint
);

CREATE TABLE IF NOT EXISTS tb_medicamento (
	co_seq_medicamento bigint NOT NULL,
	co_forma_farmaceutica bigint,
	ds_concentracao varchar(255),
	ds_unidade_fornecimento varchar(255),
	no_principio_ativo varchar(255),
	CONSTRAINT pk_medicamento PRIMARY KEY (co_seq_medicamento)
);

CREATE TABLE IF NOT EXISTS tb_medicamento_catmat (
	co_catmat varchar(255),
	co_medicamento bigint,
	co_medicamento_catmat bigint
);

CREATE TABLE IF NOT EXISTS tb_medicao (
	co_seq_medicao bigint NOT NULL,
	co_atend_prof bigint,
	ds_exm_fsc_membro_inf_dir varchar(255),
	ds_exm_fsc_membro_inf_esq varchar(255),
	ds_exm_fsc_olho_dir varchar(255),
	ds_exm_fsc_olho_esq varchar(255),
	ds_exm_fsc_ouvido_dir varchar(255),
	ds_exm_fsc_ouvido_esq varchar(255),
	ds_exm_fsc_pele varchar(255),
	ds_unidade_forca_musc_mao_dir varchar(255),
	ds_unidade_forca_musc_mao_esq varchar(255),
	dt_medicao timestamp,
	dt_ultima_menstruacao timestamp,
	nu_forca_musc_mao_dir varchar(255),
	nu_forca_musc_mao_esq varchar(255),
	nu_medicao_altura varchar(255),
	nu_medicao_altura_uterina varchar(255),
	nu_medicao_batimnto_cardco_ftl varchar(255),
	nu_medicao_circunf_abdominal varchar(255),
	nu_medicao_frequencia_cardiaca varchar(255),
	nu_medicao_frequnca_resprtria varchar(255),
	nu_medicao_glicemia varchar(255),
	nu_medicao_imc varchar(255),
	nu_medicao_perimetro_cefalico varchar(255),
	nu_medicao_peso varchar(255),
	nu_medicao_pressao_arterial varchar(255),
	nu_medicao_saturacao_o2 varchar(255),
	nu_medicao_temperatura varchar(255),
	nu_medicao_vacinacao_em_dia varchar(255),
	nu_perimetro_panturrilha varchar(255),
	st_medicao_anterior integer,
	tp_glicemia bigint,
	CONSTRAINT pk_medicao PRIMARY KEY (co_seq_medicao)
);

CREATE TABLE IF NOT EXISTS tb_perfil (
	co_seq_perfil bigint NOT NULL,
	co_localidade bigint,
	no_perfil varchar(255),
	no_perfil_filtro varchar(255),
	no_perfil_padrao varchar(255),
	no_tipo_perfil varchar(255),
	qt_referencia bigint,
	st_ativo integer,
	CONSTRAINT pk_perfil PRIMARY KEY (co_seq_perfil)
);

CREATE TABLE IF NOT EXISTS tb_polo_base (
	co_dsei bigint,
	co_polo_base bigint,
	no_polo_base varchar(255),
	co_seq_polo_base bigint
);

CREATE TABLE IF NOT EXISTS tb_povo_comunidade_tradicional (
	co_povo_comunidade_tradicional bigint,
	no_povo_comunidade_tradicional varchar(255),
	co_seq_povo_comunidade_tradicional bigint
);

CREATE TABLE IF NOT EXISTS tb_pre_natal (
	co_seq_pre_natal bigint NOT NULL,
	co_problema bigint,
	co_prontuario bigint,
	co_unico_pre_natal bigint,
	dt_desfecho timestamp,
	dt_ultima_menstruacao timestamp,
	st_alto_risco integer,
	st_gravidez_planejada integer,
	tp_gravidez bigint,
	CONSTRAINT pk_pre_natal PRIMARY KEY (co_seq_pre_natal)
);

CREATE TABLE IF NOT EXISTS tb_problema (
	co_seq_problema bigint NOT NULL,
	co_ciap bigint,
	co_cid10 bigint,
	co_prontuario bigint,
	co_ultimo_problema_evolucao bigint,
	co_unico_problema bigint,
	ds_outro varchar(255),
	nu_uuid_problema varchar(255),
	CONSTRAINT pk_problema PRIMARY KEY (co_seq_problema)
);

CREATE TABLE IF NOT EXISTS tb_problema_evolucao (
	co_seq_problema_evolucao bigint NOT NULL,
	co_atend_prof bigint,
	co_sequencial_evolucao bigint,
	co_situacao_problema integer,
	co_unico_evolucao varchar(255),
	co_unico_problema bigint,
	ds_observacao varchar(255),
	dt_fim_problema date,
	dt_inicio_problema date,
	st_possui_ciap integer,
	st_possui_cid integer,
	CONSTRAINT pk_problema_evolucao PRIMARY KEY (co_seq_problema_evolucao)
);

CREATE TABLE IF NOT EXISTS tb_proced (
	co_proced varchar(255),
	co_proced_grupo bigint,
	no_proced varchar(255)
);

CREATE TABLE IF NOT EXISTS tb_proced_forma_organizacional (
	co_proced_grupo varchar(255),
	co_proced_subgrupo varchar(255),
	no_proced_forma_organizacional varchar(255),
	nu_ms varchar(255)
);

CREATE TABLE IF NOT EXISTS tb_proced_grupo (
	co_proced_grupo varchar(255),
	no_proced_grupo varchar(255),
	nu_ms varchar(255)
);

CREATE TABLE IF NOT EXISTS tb_proced_subgrupo (
	co_proced_grupo varchar(255),
	co_proced_subgrupo varchar(255),
	no_proced_subgrupo varchar(255),
	nu_ms varchar(255)
);

CREATE TABLE IF NOT EXISTS tb_prof (
	co_seq_prof bigint NOT NULL,
	co_conselho_classe bigint,
	co_uf_emissora_conselho_classe bigint,
	co_usuario bigint,
	ds_email varchar(255),
	dt_nascimento date,
	no_civil_profissional varchar(255),
	no_profissional_filtro varchar(255),
	no_sexo varchar(255),
	no_social_profissional varchar(255),
	nu_cns varchar(255),
	nu_conselho_classe varchar(255),
	nu_cpf varchar(255),
	nu_telefone varchar(255),
	CONSTRAINT pk_prof PRIMARY KEY (co_seq_prof)
);

CREATE TABLE IF NOT EXISTS tb_prof_historico_cns (
	co_prof bigint,
	nu_cns varchar(255)
);

CREATE TABLE IF NOT EXISTS tb_receita_medicamento (
	co_seq_receita_medicamento bigint NOT NULL,
	co_aplicacao_medicamento bigint,
	co_atend_prof bigint,
	co_ciap bigint,
	co_cid10 bigint,
	co_medicamento bigint,
	co_receita_uso_continuo_grupo bigint,
	co_unico_presc_med_rnds varchar(255),
	co_unidade_medida_dose bigint,
	ds_codigo_prescricao_digital varchar(255),
	ds_dose varchar(255),
	ds_frequencia_dose varchar(255),
	ds_observacao_interrupcao text,
	ds_recomendacao text,
	dt_fim_tratamento date,
	dt_inicio_tratamento date,
	dt_interrupcao date,
	no_posologia varchar(255),
	qt_dose varchar(255),
	qt_dose_manha varchar(255),
	qt_dose_noite varchar(255),
	qt_dose_tarde varchar(255),
	qt_duracao_tratamento integer,
	qt_periodo_frequencia integer,
	qt_receitada integer,
	st_dose_unica integer,
	st_interrompido integer,
	st_registro_manual integer,
	st_uso_continuo integer,
	tp_frequencia_dose bigint,
	tp_receita integer,
	tp_un_medida_tempo_frequencia bigint,
	tp_un_medida_tempo_tratamento bigint,
	CONSTRAINT pk_receita_medicamento PRIMARY KEY (co_seq_receita_medicamento)
);

CREATE TABLE IF NOT EXISTS tb_regra_vacinal_estrategia (
	co_dose_imunobiologico bigint,
	co_estrategia_vacinacao bigint,
	co_imunobiologico bigint
);

CREATE TABLE IF NOT EXISTS tb_relatorio_processamento (
	co_seq_relatorio_processamento bigint NOT NULL,
	co_dado_transp bigint,
	co_seq_dado_rel_processamento bigint,
	ds_mensagem_erro varchar(1000),
	dt_processamento timestamp,
	st_processamento integer,
	st_reprocessar integer,
	tp_dado_transp bigint,
	CONSTRAINT pk_relatorio_processamento PRIMARY KEY (co_seq_relatorio_processamento)
);

CREATE TABLE IF NOT EXISTS tb_report_etl_configs (
	co_chave varchar(255) NOT NULL,
	ds_valor varchar(255),
	CONSTRAINT pk_report_etl_configs PRIMARY KEY (co_chave)
);

CREATE TABLE IF NOT EXISTS tb_sistema_externo (
	co_seq_sistema_externo bigint NOT NULL,
	ds_chave_assinatura varchar(255),
	ds_cpf_cnpj varchar(255),
	ds_email varchar(255),
	ds_url varchar(255),
	dt_criacao timestamp,
	dt_inativacao timestamp,
	no_responsavel varchar(255),
	no_sistema varchar(255),
	st_ativo integer,
	tp_pessoa varchar(255),
	CONSTRAINT pk_sistema_externo PRIMARY KEY (co_seq_sistema_externo)
);

CREATE TABLE IF NOT EXISTS tb_tipo_origem_dado_transp (
	co_seq_tipo_origem_dado_transp bigint NOT NULL,
	no_tipo_origem_dado_transp varchar(255),
	CONSTRAINT pk_tipo_origem_dado_transp PRIMARY KEY (co_seq_tipo_origem_dado_transp)
);

CREATE TABLE IF NOT EXISTS tb_tipo_unidade_saude (
	co_seq_tipo_unidade_saude bigint NOT NULL,
	co_tipo_unidade_cnes bigint,
	no_tipo_unidade_saude varchar(255),
	CONSTRAINT pk_tipo_unidade_saude PRIMARY KEY (co_seq_tipo_unidade_saude)
);

CREATE TABLE IF NOT EXISTS tb_uf (
	co_pais bigint,
	co_uf bigint,
	no_uf varchar(255),
	nu_dne varchar(255),
	sg_uf varchar(255),
	co_seq_uf bigint
);

CREATE TABLE IF NOT EXISTS tb_unidade_saude (
	co_seq_unidade_saude bigint NOT NULL,
	co_localidade_endereco bigint,
	co_subtp_unidade_saude bigint,
	ds_email varchar(255),
	no_bairro varchar(255),
	no_unidade_saude varchar(255),
	no_unidade_saude_filtro varchar(255),
	nu_cnes varchar(255),
	nu_cnpj varchar(255),
	nu_telefone_comercial varchar(255),
	nu_telefone_comercial2 varchar(255),
	nu_telefone_fax varchar(255),
	st_ativo integer,
	st_cnes_reset integer,
	tp_unidade_saude bigint,
	CONSTRAINT pk_unidade_saude PRIMARY KEY (co_seq_unidade_saude)
);

CREATE TABLE IF NOT EXISTS tb_unificacao_base (
	co_seq_unificacao_base bigint NOT NULL,
	co_identificador_instalacao varchar(255),
	ds_chave varchar(255),
	dt_fim_unificacao_base timestamp,
	dt_solicitacao_unificacao_base timestamp,
	no_instalacao varchar(255),
	nu_offset_cidadao bigint,
	nu_offset_profissional bigint,
	st_unificacao_base varchar(255),
	CONSTRAINT pk_unificacao_base PRIMARY KEY (co_seq_unificacao_base)
);

CREATE TABLE IF NOT EXISTS tb_vinculacao_equipes (
	co_seq_vinculacao_equipes bigint NOT NULL,
	co_equipe_principal bigint,
	co_equipe_vinculada bigint,
	CONSTRAINT pk_vinculacao_equipes PRIMARY KEY (co_seq_vinculacao_equipes)
);

CREATE TABLE IF NOT EXISTS tl_cds_atend_individual (
	co_ad_modalidade bigint,
	co_cds_aleitamento_materno bigint,
	co_cds_ficha_atend_individual bigint,
	co_cds_pic bigint,
	co_cds_turno bigint,
	co_cid10 bigint,
	co_cid10_2 bigint,
	co_local_atend bigint,
	co_racionalidade_saude bigint,
	co_seq_cds_atend_individual bigint,
	co_sexo integer,
	dt_nascimento date,
	dt_ultima_menstruacao timestamp,
	nu_altura double precision,
	nu_cartao_sus varchar(255),
	nu_cpf_cidadao varchar(255),
	nu_idade_gestacional integer,
	nu_perimetro_cefalico double precision,
	nu_peso double precision,
	nu_prontuario varchar(255),
	qt_gestacao_previa integer,
	qt_parto integer,
	rev integer,
	revtype smallint,
	st_ficou_observacao integer,
	st_gravidez_planejada integer,
	st_nasf integer,
	st_vacina_em_dia integer,
	tp_atend bigint,
	CONSTRAINT pk_tl_cds_atend_individual PRIMARY KEY (co_seq_cds_atend_individual, rev)
);

CREATE TABLE IF NOT EXISTS tl_cds_cad_domiciliar (
	co_aldeia bigint,
	co_cds_prof_cadastrante bigint,
	co_dsei bigint,
	co_localidade_aldeia bigint,
	co_localidade_origem bigint,
	co_municipio bigint,
	co_polo_base bigint,
	co_seq_cds_cad_domiciliar bigint,
	co_tipo_endereco bigint,
	co_uf bigint,
	co_uf_aldeia bigint,
	co_unico_domicilio varchar(255),
	co_unico_ficha varchar(255),
	ds_complemento varchar(255),
	ds_complemento_filtro varchar(255),
	ds_ponto_referencia varchar(255),
	ds_rg_recusa_cad varchar(255),
	ds_versao_ficha varchar(255),
	dt_cad_domiciliar timestamp,
	no_bairro varchar(255),
	no_cargo_instituicao varchar(255),
	no_instituicao_permanencia varchar(255),
	no_logradouro varchar(255),
	no_logradouro_filtro varchar(255),
	no_responsavel_tecnico varchar(255),
	nu_cep varchar(255),
	nu_cns_responsavel_tecnico varchar(255),
	nu_domicilio varchar(255),
	nu_fone_referencia varchar(255),
	nu_fone_residencia varchar(255),
	nu_fone_responsavel_tecnico varchar(255),
	nu_latitude double precision,
	nu_longitude double precision,
	nu_micro_area varchar(255),
	nu_residencia_indigena varchar(255),
	rev integer,
	revtype smallint,
	st_atualizacao integer,
	st_ficha integer,
	st_fora_area integer,
	st_gerado_automaticamente integer,
	st_microarea_polo_base integer,
	st_outros_prof_vinculados integer,
	st_recusa_cad integer,
	st_sem_numero integer,
	st_versao_atual integer,
	tp_cds_imovel bigint,
	tp_cds_origem bigint,
	tp_logradouro bigint,
	CONSTRAINT pk_tl_cds_cad_domiciliar PRIMARY KEY (co_seq_cds_cad_domiciliar, rev)
);

CREATE TABLE IF NOT EXISTS tl_cds_cad_individual (
	co_cbo bigint,
	co_cds_prof_cadastrante bigint,
	co_etnia bigint,
	co_localidade_origem bigint,
	co_municipio bigint,
	co_nacionalidade bigint,
	co_pais bigint,
	co_raca_cor bigint,
	co_seq_cds_cad_individual bigint,
	co_sexo integer,
	co_unico_ficha varchar(255),
	co_unico_ficha_origem varchar(255),
	co_unico_grupo varchar(255),
	co_unidade_saude bigint,
	ds_email_cidadao varchar(255),
	ds_portaria_naturalizacao varchar(255),
	ds_rg_recusa_cad varchar(255),
	ds_versao_ficha varchar(255),
	dt_cad_individual timestamp,
	dt_entrada_brasil timestamp,
	dt_nascimento date,
	dt_nascimento_responsavel timestamp,
	dt_naturalizacao timestamp,
	dt_obito timestamp,
	no_cidadao varchar(255),
	no_cidadao_filtro varchar(255),
	no_mae_cidadao varchar(255),
	no_pai_cidadao varchar(255),
	no_social_cidadao varchar(255),
	nu_cartao_sus_responsavel varchar(255),
	nu_celular_cidadao varchar(255),
	nu_cns_cidadao varchar(255),
	nu_cpf_cidadao varchar(255),
	nu_cpf_responsavel varchar(255),
	nu_declaracao_obito varchar(255),
	nu_micro_area varchar(255),
	nu_pis_pasep varchar(255),
	rev integer,
	revtype smallint,
	st_atualizacao integer,
	st_desconhece_nome_mae integer,
	st_desconhece_nome_pai integer,
	st_erro_inativacao integer,
	st_ficha integer,
	st_ficha_inativa integer,
	st_fora_area integer,
	st_gerado_automaticamente integer,
	st_recusa_cad integer,
	st_responsavel_familiar integer,
	st_versao_atual integer,
	tp_cds_origem bigint,
	CONSTRAINT pk_tl_cds_cad_individual PRIMARY KEY (co_seq_cds_cad_individual, rev)
);

CREATE TABLE IF NOT EXISTS tl_cds_visita_domiciliar (
	co_cds_ficha_visita_domiciliar bigint,
	co_cds_turno bigint,
	co_cds_visita_dom_desfecho bigint,
	co_seq_cds_visita_domiciliar bigint,
	co_sexo integer,
	co_uuid_origem_fcd varchar(255),
	dt_nascimento date,
	nu_altura double precision,
	nu_cartao_sus varchar(255),
	nu_cpf_cidadao varchar(255),
	nu_latitude double precision,
	nu_longitude double precision,
	nu_medicao_glicemia varchar(255),
	nu_medicao_pressao_arterial varchar(255),
	nu_medicao_temperatura varchar(255),
	nu_micro_area varchar(255),
	nu_peso double precision,
	nu_prontuario varchar(255),
	rev integer,
	revtype smallint,
	st_acompanhada_outro_prof integer,
	st_fora_area integer,
	tp_cds_imovel bigint,
	tp_glicemia bigint,
	CONSTRAINT pk_tl_cds_visita_domiciliar PRIMARY KEY (co_seq_cds_visita_domiciliar, rev)
);

CREATE TABLE IF NOT EXISTS tl_cidadao_nucleo_familiar (
	co_cidadao bigint,
	co_grau_parentesco bigint,
	co_seq_cidadao_nucleo_familiar bigint,
	dt_ultima_atualizacao date,
	nu_cbo2002 varchar(255),
	nu_cnes varchar(255),
	nu_cns_profissional varchar(255),
	nu_cpf_cns_responsavel varchar(255),
	nu_ine varchar(255),
	rev integer,
	revtype smallint,
	st_mudou_se integer,
	st_responsavel integer,
	CONSTRAINT pk_tl_cidadao_nucleo_familiar PRIMARY KEY (co_seq_cidadao_nucleo_familiar, rev)
);

-- Sequences of the JPA-only tables
CREATE SEQUENCE IF NOT EXISTS sq_arquivotemp_coseqarqtemp;
CREATE SEQUENCE IF NOT EXISTS sq_cddnclfmlr_coseqciddnclfml;
CREATE SEQUENCE IF NOT EXISTS sq_dadotransp_coseqdadotransp;
CREATE SEQUENCE IF NOT EXISTS sq_familia_coseqfamilia;
CREATE SEQUENCE IF NOT EXISTS sq_terrciderro_coseqterrciderro;
CREATE SEQUENCE IF NOT EXISTS sq_terrdomerro_coseqterrdomerro;

-- Tables that only the JPA entities map
CREATE TABLE IF NOT EXISTS rl_cds_atend_individual_ciap (
	co_cds_atend_individual bigint NOT NULL,
	co_ciap bigint NOT NULL,
	PRIMARY KEY (co_cds_atend_individual, co_ciap)
);
CREATE TABLE IF NOT EXISTS rl_cds_visita_dom_motivo (
	co_cds_visita_domiciliar bigint NOT NULL,
	co_cds_visita_dom_motivo bigint NOT NULL,
	PRIMARY KEY (co_cds_visita_domiciliar, co_cds_visita_dom_motivo)
);
CREATE TABLE IF NOT EXISTS tb_administrador_municipal (
	co_ator_papel bigint NOT NULL,
	PRIMARY KEY (co_ator_papel)
);
CREATE TABLE IF NOT EXISTS tb_aplicacao_medicamento (
	co_aplicacao_medicamento bigint NOT NULL,
	PRIMARY KEY (co_aplicacao_medicamento)
);
CREATE TABLE IF NOT EXISTS tb_arquivo_temporario (
	co_seq_arquivo_temporario bigint NOT NULL,
	im_arquivo bytea,
	ds_chave varchar,
	no_formato varchar,
	no_identificador varchar,
	no_status varchar,
	PRIMARY KEY (co_seq_arquivo_temporario)
);
CREATE TABLE IF NOT EXISTS tb_atencao_domiciliar_modalidade (
	co_seq_atencao_domiciliar_modalidade bigint NOT NULL,
	PRIMARY KEY (co_seq_atencao_domiciliar_modalidade)
);
CREATE TABLE IF NOT EXISTS tb_atend_prof_pre_natal (
	co_atend_prof bigint NOT NULL,
	PRIMARY KEY (co_atend_prof)
);
CREATE TABLE IF NOT EXISTS tb_atendimento (
	co_seq_atendimento bigint NOT NULL,
	PRIMARY KEY (co_seq_atendimento)
);
CREATE TABLE IF NOT EXISTS tb_atendimento_procedimento (
	co_seq_atendimento_procedimento bigint NOT NULL,
	co_atend_prof bigint,
	PRIMARY KEY (co_seq_atendimento_procedimento)
);
CREATE TABLE IF NOT EXISTS tb_atendimento_profissional_tipo_encaminhamento_interno (
	co_seq_atendimento_profissional_tipo_encaminhamento_interno bigint NOT NULL,
	PRIMARY KEY (co_seq_atendimento_profissional_tipo_encaminhamento_interno)
);
CREATE TABLE IF NOT EXISTS tb_atividade_coletiva (
	co_seq_atividade_coletiva bigint NOT NULL,
	PRIMARY KEY (co_seq_atividade_coletiva)
);
CREATE TABLE IF NOT EXISTS tb_atividade_coletiva_registro_participante (
	co_seq_atividade_coletiva_registro_participante bigint NOT NULL,
	nu_altura double precision,
	nu_peso double precision,
	st_avaliacao_alterada integer,
	co_atividade_coletiva bigint,
	co_cidadao bigint,
	PRIMARY KEY (co_seq_atividade_coletiva_registro_participante)
);
CREATE TABLE IF NOT EXISTS tb_cds_aleitamento_materno (
	co_seq_cds_aleitamento_materno bigint NOT NULL,
	PRIMARY KEY (co_seq_cds_aleitamento_materno)
);
CREATE TABLE IF NOT EXISTS tb_cds_atendimento_individual_exames (
	co_seq_cds_atendimento_individual_exames bigint NOT NULL,
	co_cds_atend_individual bigint,
	PRIMARY KEY (co_seq_cds_atendimento_individual_exames)
);
CREATE TABLE IF NOT EXISTS tb_cds_cadastro_dom_familia (
	co_seq_cds_cadastro_dom_familia bigint NOT NULL,
	co_cds_cad_domiciliar bigint,
	PRIMARY KEY (co_seq_cds_cadastro_dom_familia)
);
CREATE TABLE IF NOT EXISTS tb_cds_conduta (
	co_cds_tipo_conduta bigint NOT NULL,
	PRIMARY KEY (co_cds_tipo_conduta)
);
CREATE TABLE IF NOT EXISTS tb_cds_domicilio_resposta (
	co_seq_cds_domicilio_resposta bigint NOT NULL,
	co_cds_cad_domiciliar bigint,
	PRIMARY KEY (co_seq_cds_domicilio_resposta)
);
CREATE TABLE IF NOT EXISTS tb_cds_mapa_atend_individual (
	co_seq_cds_mapa_atend_individual bigint NOT NULL,
	PRIMARY KEY (co_seq_cds_mapa_atend_individual)
);
CREATE TABLE IF NOT EXISTS tb_cds_mapa_visita_domiciliar (
	co_seq_cds_mapa_visita_domiciliar bigint NOT NULL,
	PRIMARY KEY (co_seq_cds_mapa_visita_domiciliar)
);
CREATE TABLE IF NOT EXISTS tb_cds_nasf (
	co_cds_tipo_atend_nasf bigint NOT NULL,
	PRIMARY KEY (co_cds_tipo_atend_nasf)
);
CREATE TABLE IF NOT EXISTS tb_cds_pic (
	co_seq_cds_pic bigint NOT NULL,
	PRIMARY KEY (co_seq_cds_pic)
);
CREATE TABLE IF NOT EXISTS tb_cds_profissional (
	co_seq_cds_profissional bigint NOT NULL,
	PRIMARY KEY (co_seq_cds_profissional)
);
CREATE TABLE IF NOT EXISTS tb_cds_tipo_cuidador (
	co_seq_cds_tipo_cuidador bigint NOT NULL,
	PRIMARY KEY (co_seq_cds_tipo_cuidador)
);
CREATE TABLE IF NOT EXISTS tb_cds_tipo_imovel (
	co_seq_cds_tipo_imovel bigint NOT NULL,
	PRIMARY KEY (co_seq_cds_tipo_imovel)
);
CREATE TABLE IF NOT EXISTS tb_cds_turno (
	co_seq_cds_turno bigint NOT NULL,
	PRIMARY KEY (co_seq_cds_turno)
);
CREATE TABLE IF NOT EXISTS tb_cds_visita_domic_desfecho (
	co_seq_cds_visita_domic_desfecho bigint NOT NULL,
	PRIMARY KEY (co_seq_cds_visita_domic_desfecho)
);
CREATE TABLE IF NOT EXISTS tb_cds_visita_domic_motivo (
	co_seq_cds_visita_domic_motivo bigint NOT NULL,
	PRIMARY KEY (co_seq_cds_visita_domic_motivo)
);
CREATE TABLE IF NOT EXISTS tb_cid10 (
	co_seq_cid10 bigint NOT NULL,
	PRIMARY KEY (co_seq_cid10)
);
CREATE TABLE IF NOT EXISTS tb_cidadao_bolsa_familia (
	co_seq_cidadao_bolsa_familia bigint NOT NULL,
	co_importacao_bolsa_familia bigint,
	PRIMARY KEY (co_seq_cidadao_bolsa_familia)
);
CREATE TABLE IF NOT EXISTS tb_cidadao_resposta (
	co_seq_cidadao_resposta bigint NOT NULL,
	co_cds_cad_individual bigint,
	PRIMARY KEY (co_seq_cidadao_resposta)
);
CREATE TABLE IF NOT EXISTS tb_classificacao_prioridade_cuidado (
	co_seq_classificacao_prioridade_cuidado bigint NOT NULL,
	PRIMARY KEY (co_seq_classificacao_prioridade_cuidado)
);
CREATE TABLE IF NOT EXISTS tb_classificacao_risco (
	co_classificacao_risco bigint NOT NULL,
	PRIMARY KEY (co_classificacao_risco)
);
CREATE TABLE IF NOT EXISTS tb_complexidade (
	co_seq_complexidade bigint NOT NULL,
	PRIMARY KEY (co_seq_complexidade)
);
CREATE TABLE IF NOT EXISTS tb_conselho_classe (
	co_seq_conselho_classe bigint NOT NULL,
	PRIMARY KEY (co_seq_conselho_classe)
);
CREATE TABLE IF NOT EXISTS tb_criancas0a9_anos_com_quem_fica (
	co_seq_criancas0a9_anos_com_quem_fica bigint NOT NULL,
	PRIMARY KEY (co_seq_criancas0a9_anos_com_quem_fica)
);
CREATE TABLE IF NOT EXISTS tb_deficiencia (
	co_seq_deficiencia bigint NOT NULL,
	PRIMARY KEY (co_seq_deficiencia)
);
CREATE TABLE IF NOT EXISTS tb_dim_cds_tipo_origem (
	co_seq_dim_cds_tipo_origem bigint NOT NULL,
	PRIMARY KEY (co_seq_dim_cds_tipo_origem)
);
CREATE TABLE IF NOT EXISTS tb_doenca_cardiaca_autorreferido (
	co_seq_doenca_cardiaca_autorreferido bigint NOT NULL,
	PRIMARY KEY (co_seq_doenca_cardiaca_autorreferido)
);
CREATE TABLE IF NOT EXISTS tb_doenca_respiratoria_autorreferido (
	co_seq_doenca_respiratoria_autorreferido bigint NOT NULL,
	PRIMARY KEY (co_seq_doenca_respiratoria_autorreferido)
);
CREATE TABLE IF NOT EXISTS tb_doenca_rins_autorreferido (
	co_seq_doenca_rins_autorreferido bigint NOT NULL,
	PRIMARY KEY (co_seq_doenca_rins_autorreferido)
);
CREATE TABLE IF NOT EXISTS tb_encaminhamento (
	co_seq_encaminhamento bigint NOT NULL,
	co_atend_prof bigint,
	PRIMARY KEY (co_seq_encaminhamento)
);
CREATE TABLE IF NOT EXISTS tb_estado_civil (
	co_seq_estado_civil bigint NOT NULL,
	PRIMARY KEY (co_seq_estado_civil)
);
CREATE TABLE IF NOT EXISTS tb_estagio (
	co_seq_estagio bigint NOT NULL,
	PRIMARY KEY (co_seq_estagio)
);
CREATE TABLE IF NOT EXISTS tb_etnia (
	co_seq_etnia bigint NOT NULL,
	PRIMARY KEY (co_seq_etnia)
);
CREATE TABLE IF NOT EXISTS tb_evolucao_subjetivo_ciap (
	co_seq_evolucao_subjetivo_ciap bigint NOT NULL,
	co_atend_prof bigint,
	PRIMARY KEY (co_seq_evolucao_subjetivo_ciap)
);
CREATE TABLE IF NOT EXISTS tb_exame_requisitado (
	co_seq_exame_requisitado bigint NOT NULL,
	co_atend_prof bigint,
	PRIMARY KEY (co_seq_exame_requisitado)
);
CREATE SEQUENCE IF NOT EXISTS sq_familia_coseqfamilia;

CREATE TABLE IF NOT EXISTS tb_familia (
	co_seq_familia bigint NOT NULL,
	nu_cnes varchar,
	nu_cpf_cns_responsavel varchar,
	dt_atualizacao_fcd timestamp,
	dt_nascimento_responsavel date,
	st_domicilio_ativo integer,
	co_cds_domicilio bigint,
	st_familia_ainda_reside integer,
	nu_ine varchar,
	st_informacao_suficiente integer,
	nu_prontuario_familiar varchar,
	qt_membros_familia integer,
	dt_reside_desde date,
	co_renda_familiar bigint,
	PRIMARY KEY (co_seq_familia)
);
CREATE TABLE IF NOT EXISTS tb_fat_atividade_coletiva_participante (
	co_seq_fat_atividade_coletiva_participante bigint NOT NULL,
	nu_uuid_dado_transp varchar,
	nu_uuid_ficha varchar,
	st_avaliacao_alterada integer,
	co_dimensao_cbo bigint,
	co_dimensao_equipe bigint,
	co_dimensao_municipio bigint,
	co_dimensao_profissional bigint,
	co_dimensao_sexo bigint,
	co_dimensao_tempo bigint,
	co_dimensao_tipo_atividade bigint,
	co_dimensao_tipo_ficha bigint,
	co_dimensao_tipo_origem bigint,
	co_dimensao_tipo_origem_dado_transp bigint,
	co_dimensao_turno bigint,
	co_dimensao_unidade_saude bigint,
	co_fato_atividade_coletiva bigint,
	co_fato_cidadao_pec bigint,
	PRIMARY KEY (co_seq_fat_atividade_coletiva_participante)
);
CREATE TABLE IF NOT EXISTS tb_fat_relatorio_operacional_gestante (
	co_seq_fat_relatorio_operacional_gestante bigint NOT NULL,
	dt_fim_puerperio date,
	dt_inicio_gestacao date,
	co_fato_cidadao_pec bigint,
	PRIMARY KEY (co_seq_fat_relatorio_operacional_gestante)
);
CREATE TABLE IF NOT EXISTS tb_funcao_social (
	co_seq_funcao_social bigint NOT NULL,
	PRIMARY KEY (co_seq_funcao_social)
);
CREATE TABLE IF NOT EXISTS tb_grau_parentesco (
	co_seq_grau_parentesco bigint NOT NULL,
	PRIMARY KEY (co_seq_grau_parentesco)
);
CREATE TABLE IF NOT EXISTS tb_importacao_bolsa_familia (
	co_seq_importacao_bolsa_fam bigint NOT NULL,
	ds_vigencia varchar,
	PRIMARY KEY (co_seq_importacao_bolsa_fam)
);
CREATE TABLE IF NOT EXISTS tb_local_aplicacao_vacinacao (
	co_seq_local_aplicacao_vacinacao bigint NOT NULL,
	no_local_aplicacao_vacinacao varchar,
	PRIMARY KEY (co_seq_local_aplicacao_vacinacao)
);
CREATE TABLE IF NOT EXISTS tb_local_ocorrencia (
	co_seq_local_ocorrencia bigint NOT NULL,
	PRIMARY KEY (co_seq_local_ocorrencia)
);
CREATE TABLE IF NOT EXISTS tb_lotacao (
	co_ator_papel bigint NOT NULL,
	PRIMARY KEY (co_ator_papel)
);
CREATE TABLE IF NOT EXISTS tb_lote_transp_item_nodo (
	co_seq_lote_transp_item_nodo bigint NOT NULL,
	dt_ultima_tentativa timestamp,
	st_enviado integer,
	co_nodo_destino bigint,
	PRIMARY KEY (co_seq_lote_transp_item_nodo)
);
CREATE TABLE IF NOT EXISTS tb_marcador_consumo_alimentar (
	co_seq_marcador_consumo_alim bigint NOT NULL,
	PRIMARY KEY (co_seq_marcador_consumo_alim)
);
CREATE TABLE IF NOT EXISTS tb_medicamento_uso_continuo (
	co_seq_medicamento_uso_continuo bigint NOT NULL,
	co_receita_medicamento bigint,
	PRIMARY KEY (co_seq_medicamento_uso_continuo)
);
CREATE TABLE IF NOT EXISTS tb_motivo_reserva (
	co_seq_motivo_reserva bigint NOT NULL,
	PRIMARY KEY (co_seq_motivo_reserva)
);
CREATE TABLE IF NOT EXISTS tb_motivo_visita_domiciliar (
	co_seq_motivo_visita_domiciliar bigint NOT NULL,
	PRIMARY KEY (co_seq_motivo_visita_domiciliar)
);
CREATE TABLE IF NOT EXISTS tb_nacionalidade (
	co_seq_nacionalidade bigint NOT NULL,
	PRIMARY KEY (co_seq_nacionalidade)
);
CREATE TABLE IF NOT EXISTS tb_node (
	co_seq_node bigint NOT NULL,
	ds_hostname varchar,
	PRIMARY KEY (co_seq_node)
);
CREATE TABLE IF NOT EXISTS tb_origem (
	co_seq_origem bigint NOT NULL,
	PRIMARY KEY (co_seq_origem)
);
CREATE TABLE IF NOT EXISTS tb_pais (
	co_seq_pais bigint NOT NULL,
	PRIMARY KEY (co_seq_pais)
);
CREATE TABLE IF NOT EXISTS tb_peso_autorreferido (
	co_peso_auto bigint NOT NULL,
	PRIMARY KEY (co_peso_auto)
);
CREATE TABLE IF NOT EXISTS tb_pessoa_fisica_imagem (
	co_seq_pessoa_fisica_imagem bigint NOT NULL,
	co_cidadao bigint,
	PRIMARY KEY (co_seq_pessoa_fisica_imagem)
);
CREATE TABLE IF NOT EXISTS tb_pratica_integrativa_complementar (
	co_seq_pratica_integrativa_complementar bigint NOT NULL,
	PRIMARY KEY (co_seq_pratica_integrativa_complementar)
);
CREATE TABLE IF NOT EXISTS tb_procedimento (
	co_seq_procedimento bigint NOT NULL,
	st_ativo integer,
	ds_codigo_ms varchar,
	ds_competencia varchar,
	nu_grupo bigint,
	nu_idade_maxima integer,
	nu_idade_minima integer,
	no_procedimento varchar,
	no_filtro varchar,
	co_complexidade bigint,
	PRIMARY KEY (co_seq_procedimento)
);
CREATE TABLE IF NOT EXISTS tb_prontuario (
	co_seq_prontuario bigint NOT NULL,
	PRIMARY KEY (co_seq_prontuario)
);
CREATE TABLE IF NOT EXISTS tb_raca_cor (
	co_seq_raca_cor bigint NOT NULL,
	PRIMARY KEY (co_seq_raca_cor)
);
CREATE TABLE IF NOT EXISTS tb_racionalidade_saude (
	co_seq_racionalidade_saude bigint NOT NULL,
	PRIMARY KEY (co_seq_racionalidade_saude)
);
CREATE TABLE IF NOT EXISTS tb_receita_tipo_frequencia (
	co_seq_receita_tipo_frequencia bigint NOT NULL,
	PRIMARY KEY (co_seq_receita_tipo_frequencia)
);
CREATE TABLE IF NOT EXISTS tb_renda_familiar (
	co_renda_familiar bigint NOT NULL,
	PRIMARY KEY (co_renda_familiar)
);
CREATE TABLE IF NOT EXISTS tb_situacao_agendamento (
	co_seq_situacao_agendamento bigint NOT NULL,
	PRIMARY KEY (co_seq_situacao_agendamento)
);
CREATE TABLE IF NOT EXISTS tb_situacao_mercado_trabalho (
	co_seq_situacao_mercado_trabalho bigint NOT NULL,
	PRIMARY KEY (co_seq_situacao_mercado_trabalho)
);
CREATE TABLE IF NOT EXISTS tb_status_assinatura (
	co_status_assinatura bigint NOT NULL,
	PRIMARY KEY (co_status_assinatura)
);
CREATE TABLE IF NOT EXISTS tb_status_atendimento_profissional (
	co_seq_status_atendimento_profissional bigint NOT NULL,
	PRIMARY KEY (co_seq_status_atendimento_profissional)
);
CREATE TABLE IF NOT EXISTS tb_subtipo_unidade_saude (
	co_seq_subtipo_unidade_saude bigint NOT NULL,
	PRIMARY KEY (co_seq_subtipo_unidade_saude)
);
CREATE SEQUENCE IF NOT EXISTS sq_terrciderro_coseqterrciderro;
CREATE SEQUENCE IF NOT EXISTS sq_terrdomerro_coseqterrdomerro;

CREATE TABLE IF NOT EXISTS tb_territorio_cidadao_erro (
	co_seq_territorio_cidadao_erro bigint NOT NULL,
	co_cidadao bigint,
	ds_mensagem_erro varchar,
	ds_origem varchar,
	PRIMARY KEY (co_seq_territorio_cidadao_erro)
);
CREATE TABLE IF NOT EXISTS tb_territorio_domicilio_erro (
	co_seq_territorio_domic_erro bigint NOT NULL,
	co_cds_domicilio bigint,
	ds_mensagem_erro varchar,
	ds_origem varchar,
	PRIMARY KEY (co_seq_territorio_domic_erro)
);
CREATE TABLE IF NOT EXISTS tb_tipo_abastecimento_agua (
	co_seq_tipo_abastecimento_agua bigint NOT NULL,
	PRIMARY KEY (co_seq_tipo_abastecimento_agua)
);
CREATE TABLE IF NOT EXISTS tb_tipo_acesso_domicilio (
	co_seq_tipo_acesso_domicilio bigint NOT NULL,
	PRIMARY KEY (co_seq_tipo_acesso_domicilio)
);
CREATE TABLE IF NOT EXISTS tb_tipo_atendimento (
	co_seq_tipo_atendimento bigint NOT NULL,
	PRIMARY KEY (co_seq_tipo_atendimento)
);
CREATE TABLE IF NOT EXISTS tb_tipo_atendimento_profissional (
	co_seq_tipo_atendimento_profissional bigint NOT NULL,
	PRIMARY KEY (co_seq_tipo_atendimento_profissional)
);
CREATE TABLE IF NOT EXISTS tb_tipo_destino_lixo (
	co_seq_tipo_destino_lixo bigint NOT NULL,
	PRIMARY KEY (co_seq_tipo_destino_lixo)
);
CREATE TABLE IF NOT EXISTS tb_tipo_domicilio (
	co_seq_tipo_domicilio bigint NOT NULL,
	PRIMARY KEY (co_seq_tipo_domicilio)
);
CREATE TABLE IF NOT EXISTS tb_tipo_endereco (
	co_seq_tipo_endereco bigint NOT NULL,
	PRIMARY KEY (co_seq_tipo_endereco)
);
CREATE TABLE IF NOT EXISTS tb_tipo_escoamento_sanitar (
	co_seq_tipo_escoamento_sanitar bigint NOT NULL,
	PRIMARY KEY (co_seq_tipo_escoamento_sanitar)
);
CREATE TABLE IF NOT EXISTS tb_tipo_glicemia (
	co_seq_tipo_glicemia bigint NOT NULL,
	PRIMARY KEY (co_seq_tipo_glicemia)
);
CREATE TABLE IF NOT EXISTS tb_tipo_gravidez (
	co_seq_tipo_gravidez bigint NOT NULL,
	PRIMARY KEY (co_seq_tipo_gravidez)
);
CREATE TABLE IF NOT EXISTS tb_tipo_localizacao (
	co_seq_tipo_localizacao bigint NOT NULL,
	PRIMARY KEY (co_seq_tipo_localizacao)
);
CREATE TABLE IF NOT EXISTS tb_tipo_logradouro (
	co_seq_tipo_logradouro bigint NOT NULL,
	PRIMARY KEY (co_seq_tipo_logradouro)
);
CREATE TABLE IF NOT EXISTS tb_tipo_material_parede (
	co_seq_tipo_material_parede bigint NOT NULL,
	PRIMARY KEY (co_seq_tipo_material_parede)
);
CREATE TABLE IF NOT EXISTS tb_tipo_origem_energia_eletrica (
	co_seq_tipo_origem_energia_eletrica bigint NOT NULL,
	PRIMARY KEY (co_seq_tipo_origem_energia_eletrica)
);
CREATE TABLE IF NOT EXISTS tb_tipo_participacao_atendimento (
	co_seq_tipo_participacao_atendimento bigint NOT NULL,
	PRIMARY KEY (co_seq_tipo_participacao_atendimento)
);
CREATE TABLE IF NOT EXISTS tb_tipo_posse_terra (
	co_seq_tipo_posse_terra bigint NOT NULL,
	PRIMARY KEY (co_seq_tipo_posse_terra)
);
CREATE TABLE IF NOT EXISTS tb_tipo_situacao_moradia (
	co_seq_tipo_situacao_moradia bigint NOT NULL,
	PRIMARY KEY (co_seq_tipo_situacao_moradia)
);
CREATE TABLE IF NOT EXISTS tb_tipo_tratamento_agua (
	co_seq_tipo_tratamento_agua bigint NOT NULL,
	PRIMARY KEY (co_seq_tipo_tratamento_agua)
);
CREATE TABLE IF NOT EXISTS tb_unidade_medida (
	co_seq_unidade_medida bigint NOT NULL,
	PRIMARY KEY (co_seq_unidade_medida)
);
CREATE TABLE IF NOT EXISTS tb_unidade_medida_tempo (
	co_seq_unidade_medida_tempo bigint NOT NULL,
	PRIMARY KEY (co_seq_unidade_medida_tempo)
);
CREATE TABLE IF NOT EXISTS tb_usuario (
	co_seq_usuario bigint NOT NULL,
	PRIMARY KEY (co_seq_usuario)
);
CREATE TABLE IF NOT EXISTS tb_via_administracao_vacina (
	co_seq_via_administracao_vacina bigint NOT NULL,
	no_via_administracao_vacina varchar,
	PRIMARY KEY (co_seq_via_administracao_vacina)
);
CREATE TABLE IF NOT EXISTS tb_videochamada (
	co_seq_videochamada bigint NOT NULL,
	dt_fim timestamp,
	dt_inicio timestamp,
	PRIMARY KEY (co_seq_videochamada)
);
CREATE TABLE IF NOT EXISTS tl_cds_atend_individual_ciap (
	rev integer NOT NULL,
	co_cds_atend_individual bigint NOT NULL,
	co_ciap bigint NOT NULL,
	revtype smallint,
	PRIMARY KEY (rev, co_cds_atend_individual, co_ciap)
);
CREATE TABLE IF NOT EXISTS tl_cds_atend_individual_condut (
	rev integer NOT NULL,
	co_cds_atend_individual bigint NOT NULL,
	tp_cds_conduta bigint NOT NULL,
	revtype smallint,
	PRIMARY KEY (rev, co_cds_atend_individual, tp_cds_conduta)
);
CREATE TABLE IF NOT EXISTS tl_cds_atend_individual_nasf (
	rev integer NOT NULL,
	co_cds_atend_individual bigint NOT NULL,
	tp_cds_atend_nasf bigint NOT NULL,
	revtype smallint,
	PRIMARY KEY (rev, co_cds_atend_individual, tp_cds_atend_nasf)
);
CREATE TABLE IF NOT EXISTS tl_cds_cad_dom_familia (
	co_seq_cds_cadastro_dom_familia bigint NOT NULL,
	rev integer NOT NULL,
	revtype smallint,
	co_cds_cad_domiciliar bigint,
	PRIMARY KEY (co_seq_cds_cadastro_dom_familia, rev)
);
CREATE TABLE IF NOT EXISTS tl_cds_domicilio_resposta (
	co_seq_cds_domicilio_resposta bigint NOT NULL,
	rev integer NOT NULL,
	revtype smallint,
	co_cds_cad_domiciliar bigint,
	PRIMARY KEY (co_seq_cds_domicilio_resposta, rev)
);
CREATE TABLE IF NOT EXISTS tl_cidadao_resposta (
	co_seq_cidadao_resposta bigint NOT NULL,
	rev integer NOT NULL,
	revtype smallint,
	co_cds_cad_individual bigint,
	PRIMARY KEY (co_seq_cidadao_resposta, rev)
);
CREATE TABLE IF NOT EXISTS tl_rl_cds_visita_dom_motivo (
	rev integer NOT NULL,
	co_cds_visita_domiciliar bigint NOT NULL,
	co_cds_visita_dom_motivo bigint NOT NULL,
	revtype smallint,
	PRIMARY KEY (rev, co_cds_visita_domiciliar, co_cds_visita_dom_motivo)
);

