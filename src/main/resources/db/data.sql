-- Seed rows of the static dimensions, run at every start after schema.sql (each insert is idempotent).
-- co_seq 1 is the "not informed" row (identifier "-", or the null identifier its lookup service sets), the id
-- ETLConstants.ID_DIM_NAO_INFORMADO names; the coded rows follow, with the codes their form field carries as
-- identifiers (from the enum of the tree, else from the form layout's code list). Search columns hold the text
-- lowercase and without accents.

INSERT INTO tb_dim_sexo (co_seq_dim_sexo, nu_identificador, ds_sexo, co_ordem) VALUES (1, '-', 'Não informado', 7) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_sexo (co_seq_dim_sexo, nu_identificador, ds_sexo, co_ordem, sg_sexo) VALUES (2, '0', 'Masculino', 1, 'M') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_sexo (co_seq_dim_sexo, nu_identificador, ds_sexo, co_ordem, sg_sexo) VALUES (3, '1', 'Feminino', 2, 'F') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_sexo (co_seq_dim_sexo, nu_identificador, ds_sexo, co_ordem, sg_sexo) VALUES (4, '2', 'Ambos', 3, 'A') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_sexo (co_seq_dim_sexo, nu_identificador, ds_sexo, co_ordem, sg_sexo) VALUES (5, '3', 'Não Informado', 4, 'N') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_sexo (co_seq_dim_sexo, nu_identificador, ds_sexo, co_ordem, sg_sexo) VALUES (6, '4', 'Ignorado', 5, 'I') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_sexo (co_seq_dim_sexo, nu_identificador, ds_sexo, co_ordem, sg_sexo) VALUES (7, '5', 'Indeterminado', 6, 'N') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_turno (co_seq_dim_turno, nu_identificador, ds_turno, co_ordem) VALUES (1, '-', 'Não informado', 4) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_turno (co_seq_dim_turno, nu_identificador, ds_turno, co_ordem) VALUES (2, '1', 'Manhã', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_turno (co_seq_dim_turno, nu_identificador, ds_turno, co_ordem) VALUES (3, '2', 'Tarde', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_turno (co_seq_dim_turno, nu_identificador, ds_turno, co_ordem) VALUES (4, '3', 'Noite', 3) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_local_atendimento (co_seq_dim_local_atendimento, nu_identificador, ds_local_atendimento, co_ordem, ds_filtro) VALUES (1, '-', 'Não informado', 16, 'nao informado') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_local_atendimento (co_seq_dim_local_atendimento, nu_identificador, ds_local_atendimento, co_ordem, ds_filtro) VALUES (2, '1', 'UBS', 1, 'ubs') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_local_atendimento (co_seq_dim_local_atendimento, nu_identificador, ds_local_atendimento, co_ordem, ds_filtro) VALUES (3, '2', 'UNIDADE MÓVEL', 2, 'unidade movel') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_local_atendimento (co_seq_dim_local_atendimento, nu_identificador, ds_local_atendimento, co_ordem, ds_filtro) VALUES (4, '3', 'RUA', 3, 'rua') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_local_atendimento (co_seq_dim_local_atendimento, nu_identificador, ds_local_atendimento, co_ordem, ds_filtro) VALUES (5, '4', 'DOMICÍLIO', 4, 'domicilio') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_local_atendimento (co_seq_dim_local_atendimento, nu_identificador, ds_local_atendimento, co_ordem, ds_filtro) VALUES (6, '5', 'ESCOLA/CRECHE', 5, 'escola/creche') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_local_atendimento (co_seq_dim_local_atendimento, nu_identificador, ds_local_atendimento, co_ordem, ds_filtro) VALUES (7, '6', 'OUTROS', 6, 'outros') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_local_atendimento (co_seq_dim_local_atendimento, nu_identificador, ds_local_atendimento, co_ordem, ds_filtro) VALUES (8, '7', 'POLO (ACADEMIA DA SAÚDE)', 7, 'polo (academia da saude)') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_local_atendimento (co_seq_dim_local_atendimento, nu_identificador, ds_local_atendimento, co_ordem, ds_filtro) VALUES (9, '8', 'INSTITUIÇÃO/ABRIGO', 8, 'instituicao/abrigo') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_local_atendimento (co_seq_dim_local_atendimento, nu_identificador, ds_local_atendimento, co_ordem, ds_filtro) VALUES (10, '9', 'UNIDADE PRISIONAL OU CONGÊNERES', 9, 'unidade prisional ou congeneres') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_local_atendimento (co_seq_dim_local_atendimento, nu_identificador, ds_local_atendimento, co_ordem, ds_filtro) VALUES (11, '10', 'UNIDADE SOCIOEDUCATIVA', 10, 'unidade socioeducativa') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_local_atendimento (co_seq_dim_local_atendimento, nu_identificador, ds_local_atendimento, co_ordem, ds_filtro) VALUES (12, '11', 'HOSPITAL', 11, 'hospital') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_local_atendimento (co_seq_dim_local_atendimento, nu_identificador, ds_local_atendimento, co_ordem, ds_filtro) VALUES (13, '12', 'Unidade de pronto atendimento', 12, 'unidade de pronto atendimento') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_local_atendimento (co_seq_dim_local_atendimento, nu_identificador, ds_local_atendimento, co_ordem, ds_filtro) VALUES (14, '13', 'CACON / UNACON', 13, 'cacon / unacon') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_local_atendimento (co_seq_dim_local_atendimento, nu_identificador, ds_local_atendimento, co_ordem, ds_filtro) VALUES (15, '14', 'Hospital SOS urgência / Emergência', 14, 'hospital sos urgencia / emergencia') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_local_atendimento (co_seq_dim_local_atendimento, nu_identificador, ds_local_atendimento, co_ordem, ds_filtro) VALUES (16, '15', 'Hospital SOS demais setores', 15, 'hospital sos demais setores') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_atendimento (co_seq_dim_tipo_atendimento, nu_identificador, ds_tipo_atendimento, co_ordem, ds_filtro) VALUES (1, '-', 'Não informado', 10, 'nao informado') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_atendimento (co_seq_dim_tipo_atendimento, nu_identificador, ds_tipo_atendimento, co_ordem, ds_filtro) VALUES (2, '1', 'Consulta agendada programada / Cuidado continuado', 1, 'consulta agendada programada / cuidado continuado') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_atendimento (co_seq_dim_tipo_atendimento, nu_identificador, ds_tipo_atendimento, co_ordem, ds_filtro) VALUES (3, '2', 'Consulta agendada', 2, 'consulta agendada') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_atendimento (co_seq_dim_tipo_atendimento, nu_identificador, ds_tipo_atendimento, co_ordem, ds_filtro) VALUES (4, '4', 'Escuta inicial / Orientação', 3, 'escuta inicial / orientacao') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_atendimento (co_seq_dim_tipo_atendimento, nu_identificador, ds_tipo_atendimento, co_ordem, ds_filtro) VALUES (5, '5', 'Consulta no dia', 4, 'consulta no dia') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_atendimento (co_seq_dim_tipo_atendimento, nu_identificador, ds_tipo_atendimento, co_ordem, ds_filtro) VALUES (6, '6', 'Atendimento de urgência', 5, 'atendimento de urgencia') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_atendimento (co_seq_dim_tipo_atendimento, nu_identificador, ds_tipo_atendimento, co_ordem, ds_filtro) VALUES (7, '7', 'Atendimento programado', 6, 'atendimento programado') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_atendimento (co_seq_dim_tipo_atendimento, nu_identificador, ds_tipo_atendimento, co_ordem, ds_filtro) VALUES (8, '8', 'Atendimento não programado', 7, 'atendimento nao programado') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_atendimento (co_seq_dim_tipo_atendimento, nu_identificador, ds_tipo_atendimento, co_ordem, ds_filtro) VALUES (9, '9', 'Visita domiciliar pós-óbito', 8, 'visita domiciliar pos-obito') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_atendimento (co_seq_dim_tipo_atendimento, nu_identificador, ds_tipo_atendimento, co_ordem, ds_filtro) VALUES (10, '3', 'Demanda espontânea', 9, 'demanda espontanea') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_desfecho_visita (co_seq_dim_desfecho_visita, nu_identificador, ds_desfecho_visita, co_ordem) VALUES (1, '-', 'Não informado', 4) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_desfecho_visita (co_seq_dim_desfecho_visita, nu_identificador, ds_desfecho_visita, co_ordem) VALUES (2, '1', 'Visita realizada', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_desfecho_visita (co_seq_dim_desfecho_visita, nu_identificador, ds_desfecho_visita, co_ordem) VALUES (3, '2', 'Visita recusada', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_desfecho_visita (co_seq_dim_desfecho_visita, nu_identificador, ds_desfecho_visita, co_ordem) VALUES (4, '3', 'Ausente', 3) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_identidade_genero (co_seq_dim_identidade_genero, nu_identificador, ds_identidade_genero, co_ordem) VALUES (1, '-', 'Não informado', 9) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_identidade_genero (co_seq_dim_identidade_genero, nu_identificador, ds_identidade_genero, co_ordem) VALUES (2, '161', 'Homem transexual', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_identidade_genero (co_seq_dim_identidade_genero, nu_identificador, ds_identidade_genero, co_ordem) VALUES (3, '162', 'Mulher transexual', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_identidade_genero (co_seq_dim_identidade_genero, nu_identificador, ds_identidade_genero, co_ordem) VALUES (4, '163', 'Transgênero', 3) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_identidade_genero (co_seq_dim_identidade_genero, nu_identificador, ds_identidade_genero, co_ordem) VALUES (5, '164', 'Travesti', 4) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_identidade_genero (co_seq_dim_identidade_genero, nu_identificador, ds_identidade_genero, co_ordem) VALUES (6, '165', 'Homem cisgênero', 5) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_identidade_genero (co_seq_dim_identidade_genero, nu_identificador, ds_identidade_genero, co_ordem) VALUES (7, '166', 'Mulher cisgênero', 6) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_identidade_genero (co_seq_dim_identidade_genero, nu_identificador, ds_identidade_genero, co_ordem) VALUES (8, '167', 'Não-binário', 7) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_identidade_genero (co_seq_dim_identidade_genero, nu_identificador, ds_identidade_genero, co_ordem) VALUES (9, '168', 'Outro', 8) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_orientacao_sexual (co_seq_dim_tipo_orientacao_sxl, nu_identificador, ds_dim_tipo_orientacao_sexual, co_ordem) VALUES (1, '-', 'Não informado', 9) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_orientacao_sexual (co_seq_dim_tipo_orientacao_sxl, nu_identificador, ds_dim_tipo_orientacao_sexual, co_ordem) VALUES (2, '153', 'Heterossexual', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_orientacao_sexual (co_seq_dim_tipo_orientacao_sxl, nu_identificador, ds_dim_tipo_orientacao_sexual, co_ordem) VALUES (3, '154', 'Homossexual', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_orientacao_sexual (co_seq_dim_tipo_orientacao_sxl, nu_identificador, ds_dim_tipo_orientacao_sexual, co_ordem) VALUES (4, '155', 'Gay', 3) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_orientacao_sexual (co_seq_dim_tipo_orientacao_sxl, nu_identificador, ds_dim_tipo_orientacao_sexual, co_ordem) VALUES (5, '156', 'Lésbica', 4) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_orientacao_sexual (co_seq_dim_tipo_orientacao_sxl, nu_identificador, ds_dim_tipo_orientacao_sexual, co_ordem) VALUES (6, '157', 'Assexual', 5) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_orientacao_sexual (co_seq_dim_tipo_orientacao_sxl, nu_identificador, ds_dim_tipo_orientacao_sexual, co_ordem) VALUES (7, '158', 'Pansexual', 6) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_orientacao_sexual (co_seq_dim_tipo_orientacao_sxl, nu_identificador, ds_dim_tipo_orientacao_sexual, co_ordem) VALUES (8, '159', 'Bissexual', 7) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_orientacao_sexual (co_seq_dim_tipo_orientacao_sxl, nu_identificador, ds_dim_tipo_orientacao_sexual, co_ordem) VALUES (9, '160', 'Outro', 8) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_modalidade_ad (co_seq_dim_modalidade_ad, nu_identificador, ds_modalidade_ad, co_ordem) VALUES (1, '-', 'Não informado', 6) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_modalidade_ad (co_seq_dim_modalidade_ad, nu_identificador, ds_modalidade_ad, co_ordem) VALUES (2, '1', 'AD1', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_modalidade_ad (co_seq_dim_modalidade_ad, nu_identificador, ds_modalidade_ad, co_ordem) VALUES (3, '2', 'AD2', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_modalidade_ad (co_seq_dim_modalidade_ad, nu_identificador, ds_modalidade_ad, co_ordem) VALUES (4, '3', 'AD3', 3) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_modalidade_ad (co_seq_dim_modalidade_ad, nu_identificador, ds_modalidade_ad, co_ordem) VALUES (5, '4', 'Inelegível', 4) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_modalidade_ad (co_seq_dim_modalidade_ad, nu_identificador, ds_modalidade_ad, co_ordem) VALUES (6, '5', 'Pós-Óbito', 5) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_consulta_odonto (co_seq_dim_tipo_cnsulta_odonto, nu_identificador, ds_tipo_consulta_odonto, co_ordem) VALUES (1, '-', 'Não informado', 6) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_consulta_odonto (co_seq_dim_tipo_cnsulta_odonto, nu_identificador, ds_tipo_consulta_odonto, co_ordem) VALUES (2, '1', 'Primeira consulta odontológica programática', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_consulta_odonto (co_seq_dim_tipo_cnsulta_odonto, nu_identificador, ds_tipo_consulta_odonto, co_ordem) VALUES (3, '2', 'Consulta de retorno em odontologia', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_consulta_odonto (co_seq_dim_tipo_cnsulta_odonto, nu_identificador, ds_tipo_consulta_odonto, co_ordem) VALUES (4, '4', 'Consulta de manutenção em odontologia', 3) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_consulta_odonto (co_seq_dim_tipo_cnsulta_odonto, nu_identificador, ds_tipo_consulta_odonto, co_ordem) VALUES (5, '3', 'Consulta de conclusão do tratamento em odontologia', 4) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_consulta_odonto (co_seq_dim_tipo_cnsulta_odonto, nu_identificador, ds_tipo_consulta_odonto, co_ordem) VALUES (6, '99', 'Não se aplica', 5) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_atividade (co_seq_dim_tipo_atividade, nu_identificador, ds_tipo_atividade, co_ordem) VALUES (1, '-', 'Não informado', 8) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_atividade (co_seq_dim_tipo_atividade, nu_identificador, ds_tipo_atividade, co_ordem) VALUES (2, '1', '01 - Reunião de equipe', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_atividade (co_seq_dim_tipo_atividade, nu_identificador, ds_tipo_atividade, co_ordem) VALUES (3, '2', '02 - Reunião com outras equipes de saúde', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_atividade (co_seq_dim_tipo_atividade, nu_identificador, ds_tipo_atividade, co_ordem) VALUES (4, '3', '03 - Reunião intersetorial / Conselho local de saúde / Controle social', 3) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_atividade (co_seq_dim_tipo_atividade, nu_identificador, ds_tipo_atividade, co_ordem) VALUES (5, '4', '04 - Educação em saúde', 4) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_atividade (co_seq_dim_tipo_atividade, nu_identificador, ds_tipo_atividade, co_ordem) VALUES (6, '5', '05 - Atendimento em grupo', 5) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_atividade (co_seq_dim_tipo_atividade, nu_identificador, ds_tipo_atividade, co_ordem) VALUES (7, '6', '06 - Avaliação / Procedimento coletivo', 6) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_atividade (co_seq_dim_tipo_atividade, nu_identificador, ds_tipo_atividade, co_ordem) VALUES (8, '7', '07 - Mobilização social', 7) ON CONFLICT DO NOTHING;

-- Breastfeeding of the individual attendance form: AleitamentoMaternoDbEnum.
INSERT INTO tb_dim_aleitamento (co_seq_dim_aleitamento, nu_identificador, ds_aleitamento, co_ordem) VALUES (1, '-', 'Não informado', 5) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_aleitamento (co_seq_dim_aleitamento, nu_identificador, ds_aleitamento, co_ordem) VALUES (2, '1', 'Exclusivo', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_aleitamento (co_seq_dim_aleitamento, nu_identificador, ds_aleitamento, co_ordem) VALUES (3, '2', 'Predominante', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_aleitamento (co_seq_dim_aleitamento, nu_identificador, ds_aleitamento, co_ordem) VALUES (4, '3', 'Complementado', 3) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_aleitamento (co_seq_dim_aleitamento, nu_identificador, ds_aleitamento, co_ordem) VALUES (5, '4', 'Inexistente', 4) ON CONFLICT DO NOTHING;

-- Risk classification of a referral: ClassificacaoRiscoEncaminhamentoDbEnum (ids 0..3).
INSERT INTO tb_dim_classificacao_risc_enc (co_seq_dim_classific_risc_enc, nu_identificador, no_classificacao_risco) VALUES (1, '-', 'Não informado') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_classificacao_risc_enc (co_seq_dim_classific_risc_enc, nu_identificador, no_classificacao_risco) VALUES (2, '0', 'Emergência') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_classificacao_risc_enc (co_seq_dim_classific_risc_enc, nu_identificador, no_classificacao_risco) VALUES (3, '1', 'Urgência') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_classificacao_risc_enc (co_seq_dim_classific_risc_enc, nu_identificador, no_classificacao_risco) VALUES (4, '2', 'Prioritário') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_classificacao_risc_enc (co_seq_dim_classific_risc_enc, nu_identificador, no_classificacao_risco) VALUES (5, '3', 'Eletivo') ON CONFLICT DO NOTHING;

-- Conduct / outcome of the home care form: CondutaDesfechoDbEnum, in its order (the quadro lists rows by key).
INSERT INTO tb_dim_conduta_ad (co_seq_dim_conduta_ad, nu_identificador, ds_conduta_ad) VALUES (1, '-', 'Não informado') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_conduta_ad (co_seq_dim_conduta_ad, nu_identificador, ds_conduta_ad) VALUES (2, '7', 'Permanência') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_conduta_ad (co_seq_dim_conduta_ad, nu_identificador, ds_conduta_ad) VALUES (3, '3', 'Alta administrativa') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_conduta_ad (co_seq_dim_conduta_ad, nu_identificador, ds_conduta_ad) VALUES (4, '1', 'Alta clínica') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_conduta_ad (co_seq_dim_conduta_ad, nu_identificador, ds_conduta_ad) VALUES (5, '9', 'Óbito') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_conduta_ad (co_seq_dim_conduta_ad, nu_identificador, ds_conduta_ad) VALUES (6, '2', 'Atenção Primária (AD1)') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_conduta_ad (co_seq_dim_conduta_ad, nu_identificador, ds_conduta_ad) VALUES (7, '4', 'Serviço de urgência e emergência') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_conduta_ad (co_seq_dim_conduta_ad, nu_identificador, ds_conduta_ad) VALUES (8, '5', 'Serviço de internação hospitalar') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_conduta_ad (co_seq_dim_conduta_ad, nu_identificador, ds_conduta_ad) VALUES (9, '6', 'Saída por óbito / final de acompanhamento pós-óbito') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_conduta_ad (co_seq_dim_conduta_ad, nu_identificador, ds_conduta_ad) VALUES (10, '8', 'Acompanhamento pós-óbito') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_conduta_cuidado (co_seq_dim_conduta_cuidado, nu_identificador) VALUES (1, '-') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_grau_vulnerabilidade (co_seq_dim_grau_vulnerabilidad, nu_identificador) VALUES (1, '-') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_prioridade_cuidado (co_seq_dim_prioridade_cuidado, nu_identificador) VALUES (1, '-') ON CONFLICT DO NOTHING;

-- Health rationality of the individual attendance form: layout code list 1..6 (the codes the first-commit selector names).
INSERT INTO tb_dim_racionalidade_saude (co_seq_dim_racionalidade_saude, nu_identificador, no_racionalidade_saude, co_ordem) VALUES (1, '-', 'Não informado', 7) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_racionalidade_saude (co_seq_dim_racionalidade_saude, nu_identificador, no_racionalidade_saude, co_ordem) VALUES (2, '1', 'Medicina Tradicional Chinesa', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_racionalidade_saude (co_seq_dim_racionalidade_saude, nu_identificador, no_racionalidade_saude, co_ordem) VALUES (3, '2', 'Antroposofia Aplicada à Saúde', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_racionalidade_saude (co_seq_dim_racionalidade_saude, nu_identificador, no_racionalidade_saude, co_ordem) VALUES (4, '3', 'Homeopatia', 3) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_racionalidade_saude (co_seq_dim_racionalidade_saude, nu_identificador, no_racionalidade_saude, co_ordem) VALUES (5, '4', 'Fitoterapia', 4) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_racionalidade_saude (co_seq_dim_racionalidade_saude, nu_identificador, no_racionalidade_saude, co_ordem) VALUES (6, '5', 'Ayurveda', 5) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_racionalidade_saude (co_seq_dim_racionalidade_saude, nu_identificador, no_racionalidade_saude, co_ordem) VALUES (7, '6', 'Outra', 6) ON CONFLICT DO NOTHING;

-- Situation of a problem/condition: SituacaoProblemaEnum ordinals (0 Ativo, 1 Latente, 2 Resolvido); the table has no description column.
INSERT INTO tb_dim_situacao_problema (co_seq_dim_situacao, nu_identificador) VALUES (1, '-') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_situacao_problema (co_seq_dim_situacao, nu_identificador) VALUES (2, '0') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_situacao_problema (co_seq_dim_situacao, nu_identificador) VALUES (3, '1') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_situacao_problema (co_seq_dim_situacao, nu_identificador) VALUES (4, '2') ON CONFLICT DO NOTHING;

-- Capillary glucose moment: TipoGlicemiaDbEnum (ids 0..3).
INSERT INTO tb_dim_tipo_glicemia (co_seq_dim_tipo_glicemia, nu_identificador, ds_tipo_glicemia, co_ordem, ds_tipo_glicemia_filtro) VALUES (1, '-', 'Não informado', 5, 'nao informado') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_glicemia (co_seq_dim_tipo_glicemia, nu_identificador, ds_tipo_glicemia, co_ordem, ds_tipo_glicemia_filtro) VALUES (2, '0', 'Não especificado', 1, 'nao especificado') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_glicemia (co_seq_dim_tipo_glicemia, nu_identificador, ds_tipo_glicemia, co_ordem, ds_tipo_glicemia_filtro) VALUES (3, '1', 'Jejum', 2, 'jejum') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_glicemia (co_seq_dim_tipo_glicemia, nu_identificador, ds_tipo_glicemia, co_ordem, ds_tipo_glicemia_filtro) VALUES (4, '2', 'Pré-prandial', 3, 'pre-prandial') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_glicemia (co_seq_dim_tipo_glicemia, nu_identificador, ds_tipo_glicemia, co_ordem, ds_tipo_glicemia_filtro) VALUES (5, '3', 'Pós-prandial', 4, 'pos-prandial') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_participacao_atend (co_seq_dim_tp_particip_atend, nu_identificador) VALUES (1, '-') ON CONFLICT DO NOTHING;

-- Self-reported weight of the individual registration: PesoAutorreferidoEnum ids, descriptions of PerguntaDetalheDbEnum 21..23.
INSERT INTO tb_dim_tipo_condicao_peso (co_seq_dim_tipo_condicao_peso, nu_identificador, ds_dim_tipo_condicao_peso, co_ordem) VALUES (1, '-', 'Não informado', 4) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_condicao_peso (co_seq_dim_tipo_condicao_peso, nu_identificador, ds_dim_tipo_condicao_peso, co_ordem) VALUES (2, '21', 'Abaixo do peso', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_condicao_peso (co_seq_dim_tipo_condicao_peso, nu_identificador, ds_dim_tipo_condicao_peso, co_ordem) VALUES (3, '22', 'Peso adequado', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_condicao_peso (co_seq_dim_tipo_condicao_peso, nu_identificador, ds_dim_tipo_condicao_peso, co_ordem) VALUES (4, '23', 'Acima do peso', 3) ON CONFLICT DO NOTHING;

-- Maternal condition of the vaccination form (layout list: 1 Gestante, 2 Puérpera, 3 Nenhuma); keys 2, 3, 4 are the
-- ones QuadroConfigRelatorioVacinacaoDadosGerais counts, and "0" is the null identifier its service looks up.
INSERT INTO tb_dim_condicao_maternal (co_seq_dim_condicao_maternal, nu_identificador) VALUES (1, '0') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_condicao_maternal (co_seq_dim_condicao_maternal, nu_identificador) VALUES (2, '1') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_condicao_maternal (co_seq_dim_condicao_maternal, nu_identificador) VALUES (3, '2') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_condicao_maternal (co_seq_dim_condicao_maternal, nu_identificador) VALUES (4, '3') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_dose_imunobiologico (co_seq_dim_dose_imunobiologico, nu_identificador, no_dose_imunobiologico, ds_filtro) VALUES (1, '-', 'Não informado', 'nao informado') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_estrategia_vacinacao (co_seq_dim_estrategia_vacnacao, nu_identificador, no_estrategia_vacinacao) VALUES (1, '-', 'Não informado') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_local_apl_vacina (co_seq_dim_local_apl_vacina, nu_identificador, ds_local_apl_vacina, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_via_adm_vacina (co_seq_dim_via_adm_vacina, nu_identificador, ds_via_adm_vacina, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_dose_frequencia (co_seq_dim_dose_frequencia, nu_identificador, no_dose_frequencia) VALUES (1, '-', 'Não informado') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_dose_frequencia_medida (co_seq_dim_dose_frequencia_med, nu_identificador, no_dose_frequencia_medida) VALUES (1, '-', 'Não informado') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_duracao_tratamento_med (co_seq_dim_duracao_trat_med, nu_identificador, no_duracao_tratamento_med) VALUES (1, '-', 'Não informado') ON CONFLICT DO NOTHING;

-- Race/colour (code list of the form layout, the SUS race/colour table 1..5)
INSERT INTO tb_dim_raca_cor (co_seq_dim_raca_cor, nu_identificador, ds_raca_cor, co_ordem) VALUES (1, '-', 'Não informado', 6) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_raca_cor (co_seq_dim_raca_cor, nu_identificador, ds_raca_cor, co_ordem) VALUES (2, '1', 'Branca', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_raca_cor (co_seq_dim_raca_cor, nu_identificador, ds_raca_cor, co_ordem) VALUES (3, '2', 'Preta', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_raca_cor (co_seq_dim_raca_cor, nu_identificador, ds_raca_cor, co_ordem) VALUES (4, '3', 'Parda', 3) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_raca_cor (co_seq_dim_raca_cor, nu_identificador, ds_raca_cor, co_ordem) VALUES (5, '4', 'Amarela', 4) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_raca_cor (co_seq_dim_raca_cor, nu_identificador, ds_raca_cor, co_ordem) VALUES (6, '5', 'Indígena', 5) ON CONFLICT DO NOTHING;

-- Ethnicity: the national ethnicity table is not in the tree, so only the "not informed" row
INSERT INTO tb_dim_etnia (co_seq_dim_etnia, nu_identificador, no_etnia, ds_filtro) VALUES (1, '-', 'Não informado', 'nao informado') ON CONFLICT DO NOTHING;

-- Nationality (code list of the form layout; the lookup matches co_nacionalidade)
INSERT INTO tb_dim_nacionalidade (co_seq_dim_nacionalidade, co_nacionalidade, ds_nacionalidade, co_ordem) VALUES (1, '-', 'Não informado', 4) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_nacionalidade (co_seq_dim_nacionalidade, co_nacionalidade, ds_nacionalidade, co_ordem) VALUES (2, '1', 'Brasileira', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_nacionalidade (co_seq_dim_nacionalidade, co_nacionalidade, ds_nacionalidade, co_ordem) VALUES (3, '2', 'Naturalizado', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_nacionalidade (co_seq_dim_nacionalidade, co_nacionalidade, ds_nacionalidade, co_ordem) VALUES (4, '3', 'Estrangeiro', 3) ON CONFLICT DO NOTHING;

-- Country of birth: the national country table is not in the tree, so only the "not informed" row
INSERT INTO tb_dim_pais (co_seq_dim_pais, co_cadsus) VALUES (1, '-') ON CONFLICT DO NOTHING;

-- Kinship (PerguntaDetalheDbEnum.getRelacaoParentesco: nu_identificador is its id)
INSERT INTO tb_dim_tipo_parentesco (co_seq_dim_tipo_parentesco, nu_identificador, ds_tipo_parentesco, co_ordem, ds_filtro) VALUES (1, '-', 'Não informado', 11, 'nao informado') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_parentesco (co_seq_dim_tipo_parentesco, nu_identificador, ds_tipo_parentesco, co_ordem, ds_filtro) VALUES (2, '137', 'Cônjuge / Companheiro(a)', 1, 'conjuge / companheiro(a)') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_parentesco (co_seq_dim_tipo_parentesco, nu_identificador, ds_tipo_parentesco, co_ordem, ds_filtro) VALUES (3, '138', 'Filho(a)', 2, 'filho(a)') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_parentesco (co_seq_dim_tipo_parentesco, nu_identificador, ds_tipo_parentesco, co_ordem, ds_filtro) VALUES (4, '139', 'Enteado(a)', 3, 'enteado(a)') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_parentesco (co_seq_dim_tipo_parentesco, nu_identificador, ds_tipo_parentesco, co_ordem, ds_filtro) VALUES (5, '140', 'Neto(a) / Bisneto(a)', 4, 'neto(a) / bisneto(a)') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_parentesco (co_seq_dim_tipo_parentesco, nu_identificador, ds_tipo_parentesco, co_ordem, ds_filtro) VALUES (6, '141', 'Pai / Mãe', 5, 'pai / mae') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_parentesco (co_seq_dim_tipo_parentesco, nu_identificador, ds_tipo_parentesco, co_ordem, ds_filtro) VALUES (7, '142', 'Sogro(a)', 6, 'sogro(a)') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_parentesco (co_seq_dim_tipo_parentesco, nu_identificador, ds_tipo_parentesco, co_ordem, ds_filtro) VALUES (8, '143', 'Irmão / Irmã', 7, 'irmao / irma') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_parentesco (co_seq_dim_tipo_parentesco, nu_identificador, ds_tipo_parentesco, co_ordem, ds_filtro) VALUES (9, '144', 'Genro / Nora', 8, 'genro / nora') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_parentesco (co_seq_dim_tipo_parentesco, nu_identificador, ds_tipo_parentesco, co_ordem, ds_filtro) VALUES (10, '145', 'Outro parente', 9, 'outro parente') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_parentesco (co_seq_dim_tipo_parentesco, nu_identificador, ds_tipo_parentesco, co_ordem, ds_filtro) VALUES (11, '146', 'Não parente', 10, 'nao parente') ON CONFLICT DO NOTHING;

-- Schooling (PerguntaDetalheDbEnum ids and texts, in the EscolaridadeEnum level order)
INSERT INTO tb_dim_tipo_escolaridade (co_seq_dim_tipo_escolaridade, nu_identificador, ds_dim_tipo_escolaridade, co_ordem, ds_filtro) VALUES (1, '-', 'Não informado', 16, 'nao informado') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_escolaridade (co_seq_dim_tipo_escolaridade, nu_identificador, ds_dim_tipo_escolaridade, co_ordem, ds_filtro) VALUES (2, '51', 'Creche', 1, 'creche') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_escolaridade (co_seq_dim_tipo_escolaridade, nu_identificador, ds_dim_tipo_escolaridade, co_ordem, ds_filtro) VALUES (3, '52', 'Pré-escola (exceto CA)', 2, 'pre-escola (exceto ca)') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_escolaridade (co_seq_dim_tipo_escolaridade, nu_identificador, ds_dim_tipo_escolaridade, co_ordem, ds_filtro) VALUES (4, '53', 'Classe de alfabetização - CA', 3, 'classe de alfabetizacao - ca') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_escolaridade (co_seq_dim_tipo_escolaridade, nu_identificador, ds_dim_tipo_escolaridade, co_ordem, ds_filtro) VALUES (5, '54', 'Ensino fundamental 1ª a 4ª séries', 4, 'ensino fundamental 1ª a 4ª series') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_escolaridade (co_seq_dim_tipo_escolaridade, nu_identificador, ds_dim_tipo_escolaridade, co_ordem, ds_filtro) VALUES (6, '55', 'Ensino fundamental 5ª a 8ª séries', 5, 'ensino fundamental 5ª a 8ª series') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_escolaridade (co_seq_dim_tipo_escolaridade, nu_identificador, ds_dim_tipo_escolaridade, co_ordem, ds_filtro) VALUES (7, '56', 'Ensino fundamental completo', 6, 'ensino fundamental completo') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_escolaridade (co_seq_dim_tipo_escolaridade, nu_identificador, ds_dim_tipo_escolaridade, co_ordem, ds_filtro) VALUES (8, '61', 'Ensino fundamental especial', 7, 'ensino fundamental especial') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_escolaridade (co_seq_dim_tipo_escolaridade, nu_identificador, ds_dim_tipo_escolaridade, co_ordem, ds_filtro) VALUES (9, '58', 'Ensino fundamental EJA - séries iniciais (supletivo 1ª a 4ª)', 8, 'ensino fundamental eja - series iniciais (supletivo 1ª a 4ª)') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_escolaridade (co_seq_dim_tipo_escolaridade, nu_identificador, ds_dim_tipo_escolaridade, co_ordem, ds_filtro) VALUES (10, '59', 'Ensino fundamental EJA - séries finais (supletivo 5ª a 8ª)', 9, 'ensino fundamental eja - series finais (supletivo 5ª a 8ª)') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_escolaridade (co_seq_dim_tipo_escolaridade, nu_identificador, ds_dim_tipo_escolaridade, co_ordem, ds_filtro) VALUES (11, '60', 'Ensino médio, médio 2º ciclo (científico, técnico e etc)', 10, 'ensino medio, medio 2º ciclo (cientifico, tecnico e etc)') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_escolaridade (co_seq_dim_tipo_escolaridade, nu_identificador, ds_dim_tipo_escolaridade, co_ordem, ds_filtro) VALUES (12, '57', 'Ensino médio especial', 11, 'ensino medio especial') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_escolaridade (co_seq_dim_tipo_escolaridade, nu_identificador, ds_dim_tipo_escolaridade, co_ordem, ds_filtro) VALUES (13, '62', 'Ensino médio EJA (supletivo)', 12, 'ensino medio eja (supletivo)') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_escolaridade (co_seq_dim_tipo_escolaridade, nu_identificador, ds_dim_tipo_escolaridade, co_ordem, ds_filtro) VALUES (14, '63', 'Superior, aperfeiçoamento, especialização, mestrado, doutorado', 13, 'superior, aperfeicoamento, especializacao, mestrado, doutorado') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_escolaridade (co_seq_dim_tipo_escolaridade, nu_identificador, ds_dim_tipo_escolaridade, co_ordem, ds_filtro) VALUES (15, '64', 'Alfabetização para adultos (Mobral, etc)', 14, 'alfabetizacao para adultos (mobral, etc)') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_escolaridade (co_seq_dim_tipo_escolaridade, nu_identificador, ds_dim_tipo_escolaridade, co_ordem, ds_filtro) VALUES (16, '65', 'Nenhum', 15, 'nenhum') ON CONFLICT DO NOTHING;

-- Work situation (SituacaoMercadoTrabalhoEnum / PerguntaDetalheDbEnum.getSituacaoMercadoTrabalho: nu_identificador is its id)
INSERT INTO tb_dim_situacao_trabalho (co_seq_dim_situacao_trabalho, nu_identificador, ds_dim_situacao_trabalho, co_ordem, ds_filtro) VALUES (1, '-', 'Não informado', 11, 'nao informado') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_situacao_trabalho (co_seq_dim_situacao_trabalho, nu_identificador, ds_dim_situacao_trabalho, co_ordem, ds_filtro) VALUES (2, '66', 'Empregador', 1, 'empregador') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_situacao_trabalho (co_seq_dim_situacao_trabalho, nu_identificador, ds_dim_situacao_trabalho, co_ordem, ds_filtro) VALUES (3, '67', 'Assalariado com carteira de trabalho', 2, 'assalariado com carteira de trabalho') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_situacao_trabalho (co_seq_dim_situacao_trabalho, nu_identificador, ds_dim_situacao_trabalho, co_ordem, ds_filtro) VALUES (4, '68', 'Assalariado sem carteira de trabalho', 3, 'assalariado sem carteira de trabalho') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_situacao_trabalho (co_seq_dim_situacao_trabalho, nu_identificador, ds_dim_situacao_trabalho, co_ordem, ds_filtro) VALUES (5, '69', 'Autônomo com previdência social', 4, 'autonomo com previdencia social') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_situacao_trabalho (co_seq_dim_situacao_trabalho, nu_identificador, ds_dim_situacao_trabalho, co_ordem, ds_filtro) VALUES (6, '70', 'Autônomo sem previdência social', 5, 'autonomo sem previdencia social') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_situacao_trabalho (co_seq_dim_situacao_trabalho, nu_identificador, ds_dim_situacao_trabalho, co_ordem, ds_filtro) VALUES (7, '71', 'Aposentado / Pensionista', 6, 'aposentado / pensionista') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_situacao_trabalho (co_seq_dim_situacao_trabalho, nu_identificador, ds_dim_situacao_trabalho, co_ordem, ds_filtro) VALUES (8, '72', 'Desempregado', 7, 'desempregado') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_situacao_trabalho (co_seq_dim_situacao_trabalho, nu_identificador, ds_dim_situacao_trabalho, co_ordem, ds_filtro) VALUES (9, '73', 'Não trabalha', 8, 'nao trabalha') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_situacao_trabalho (co_seq_dim_situacao_trabalho, nu_identificador, ds_dim_situacao_trabalho, co_ordem, ds_filtro) VALUES (10, '147', 'Servidor público / Militar', 9, 'servidor publico / militar') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_situacao_trabalho (co_seq_dim_situacao_trabalho, nu_identificador, ds_dim_situacao_trabalho, co_ordem, ds_filtro) VALUES (11, '74', 'Outro', 10, 'outro') ON CONFLICT DO NOTHING;

-- Time on the street (TempoSituacaoDeRuaEnum / PerguntaDetalheDbEnum: nu_identificador is its id)
INSERT INTO tb_dim_tempo_morador_rua (co_seq_dim_tempo_morador_rua, nu_identificador, ds_dim_tempo_morador_rua, co_ordem) VALUES (1, '-', 'Não informado', 5) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tempo_morador_rua (co_seq_dim_tempo_morador_rua, nu_identificador, ds_dim_tempo_morador_rua, co_ordem) VALUES (2, '17', '< 6 meses', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tempo_morador_rua (co_seq_dim_tempo_morador_rua, nu_identificador, ds_dim_tempo_morador_rua, co_ordem) VALUES (3, '18', '6 a 12 meses', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tempo_morador_rua (co_seq_dim_tempo_morador_rua, nu_identificador, ds_dim_tempo_morador_rua, co_ordem) VALUES (4, '19', '1 a 5 anos', 3) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tempo_morador_rua (co_seq_dim_tempo_morador_rua, nu_identificador, ds_dim_tempo_morador_rua, co_ordem) VALUES (5, '20', '> 5 anos', 4) ON CONFLICT DO NOTHING;

-- Meals a day (QuantidadeAlimentacaoDiariaEnum / PerguntaDetalheDbEnum: nu_identificador is its id)
INSERT INTO tb_dim_frequencia_alimentacao (co_seq_dim_frequencia_aliment, nu_identificador, ds_dim_frequencia_alimentacao, co_ordem) VALUES (1, '-', 'Não informado', 4) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_frequencia_alimentacao (co_seq_dim_frequencia_aliment, nu_identificador, ds_dim_frequencia_alimentacao, co_ordem) VALUES (2, '34', '1 vez', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_frequencia_alimentacao (co_seq_dim_frequencia_aliment, nu_identificador, ds_dim_frequencia_alimentacao, co_ordem) VALUES (3, '35', '2 ou 3 vezes', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_frequencia_alimentacao (co_seq_dim_frequencia_aliment, nu_identificador, ds_dim_frequencia_alimentacao, co_ordem) VALUES (4, '36', 'mais de 3 vezes', 3) ON CONFLICT DO NOTHING;

-- Registration exit (PerguntaDetalheDbEnum.getSaidaCidadao; keys 2 and 3 = DimensaoTipoSaidaCadastroService.MOTIVO_SAIDA_MUDANCA_TERRITORIO / MOTIVO_SAIDA_OBITO)
INSERT INTO tb_dim_tipo_saida_cadastro (co_seq_dim_tipo_saida_cadastro, nu_identificador, ds_dim_tipo_saida_cadastro, co_ordem) VALUES (1, '-', 'Não informado', 3) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_saida_cadastro (co_seq_dim_tipo_saida_cadastro, nu_identificador, ds_dim_tipo_saida_cadastro, co_ordem) VALUES (2, '136', 'Mudança de território', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_saida_cadastro (co_seq_dim_tipo_saida_cadastro, nu_identificador, ds_dim_tipo_saida_cadastro, co_ordem) VALUES (3, '135', 'Óbito', 2) ON CONFLICT DO NOTHING;

-- Eligibility type: no code list in the tree, so only the "not informed" row
INSERT INTO tb_dim_tipo_elegibilidade (co_seq_dim_tipo_elegibilidade, nu_identificador, ds_tipo_elegibilidade, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

-- Origin (AtencaoDomiciliarOrigemDbEnum: nu_identificador is its id; 1, 11, 12 with the texts of getV21Options)
INSERT INTO tb_dim_procedencia_origem (co_seq_dim_procedencia_origem, nu_identificador, ds_procedencia_origem, co_ordem) VALUES (1, '-', 'Não informado', 9) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_procedencia_origem (co_seq_dim_procedencia_origem, nu_identificador, ds_procedencia_origem, co_ordem) VALUES (2, '1', 'Atenção Primária', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_procedencia_origem (co_seq_dim_procedencia_origem, nu_identificador, ds_procedencia_origem, co_ordem) VALUES (3, '11', 'Internação hospitalar', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_procedencia_origem (co_seq_dim_procedencia_origem, nu_identificador, ds_procedencia_origem, co_ordem) VALUES (4, '12', 'Urgência e emergência', 3) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_procedencia_origem (co_seq_dim_procedencia_origem, nu_identificador, ds_procedencia_origem, co_ordem) VALUES (5, '13', 'CACON / UNACON', 4) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_procedencia_origem (co_seq_dim_procedencia_origem, nu_identificador, ds_procedencia_origem, co_ordem) VALUES (6, '14', 'Hospital SOS urgência / emergência', 5) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_procedencia_origem (co_seq_dim_procedencia_origem, nu_identificador, ds_procedencia_origem, co_ordem) VALUES (7, '15', 'Hospital SOS demais setores', 6) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_procedencia_origem (co_seq_dim_procedencia_origem, nu_identificador, ds_procedencia_origem, co_ordem) VALUES (8, '16', 'Iniciativa do paciente ou terceiros', 7) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_procedencia_origem (co_seq_dim_procedencia_origem, nu_identificador, ds_procedencia_origem, co_ordem) VALUES (9, '6', 'Outros', 8) ON CONFLICT DO NOTHING;

-- Caregiver: no code list in the tree, so only the "not informed" row
INSERT INTO tb_dim_cuidador (co_seq_dim_cuidador, nu_identificador, ds_cuidador, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_faixa_etaria (co_seq_dim_faixa_etaria, nu_identificador, ds_faixa_etaria, ds_filtro) VALUES (1, '-', 'Não informado', 'nao informado') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_grupo_atendimento (co_seq_dim_grupo_atendimento, nu_identificador, ds_grupo_atendimento) VALUES (1, '-', 'Não informado') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_povo_comunidad_trad (co_seq_dim_povo_comunidad_trad, nu_identificador, ds_povo_comunidade_tradicional) VALUES (1, '-', 'Não informado') ON CONFLICT DO NOTHING;

-- Household form codes: PerguntaDetalheDbEnum ids (abastecimento de água), in its declaration order.
INSERT INTO tb_dim_tipo_abastecimento_agua (co_seq_dim_tipo_abastec_agua, nu_identificador, ds_tipo_abastecimento_agua, co_ordem) VALUES (1, '-', 'Não informado', 10) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_abastecimento_agua (co_seq_dim_tipo_abastec_agua, nu_identificador, ds_tipo_abastecimento_agua, co_ordem) VALUES (2, '117', 'Rede encanada até o domicílio - Sistema de abastecimento público (municipal ou estadual)', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_abastecimento_agua (co_seq_dim_tipo_abastec_agua, nu_identificador, ds_tipo_abastecimento_agua, co_ordem) VALUES (3, '118', 'Poço / Nascente no domicílio', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_abastecimento_agua (co_seq_dim_tipo_abastec_agua, nu_identificador, ds_tipo_abastecimento_agua, co_ordem) VALUES (4, '119', 'Cisterna - Água de chuva', 3) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_abastecimento_agua (co_seq_dim_tipo_abastec_agua, nu_identificador, ds_tipo_abastecimento_agua, co_ordem) VALUES (5, '120', 'Carro pipa', 4) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_abastecimento_agua (co_seq_dim_tipo_abastec_agua, nu_identificador, ds_tipo_abastecimento_agua, co_ordem) VALUES (6, '121', 'Outro', 5) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_abastecimento_agua (co_seq_dim_tipo_abastec_agua, nu_identificador, ds_tipo_abastecimento_agua, co_ordem) VALUES (7, '214', 'Rede encanada até o domicílio - Sistema de abastecimento próprio da aldeia (SESAI)', 6) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_abastecimento_agua (co_seq_dim_tipo_abastec_agua, nu_identificador, ds_tipo_abastecimento_agua, co_ordem) VALUES (8, '215', 'Captação direta de água do rio', 7) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_abastecimento_agua (co_seq_dim_tipo_abastec_agua, nu_identificador, ds_tipo_abastecimento_agua, co_ordem) VALUES (9, '216', 'Captação direta de poço coletivo', 8) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_abastecimento_agua (co_seq_dim_tipo_abastec_agua, nu_identificador, ds_tipo_abastecimento_agua, co_ordem) VALUES (10, '217', 'Ponto de abastecimento coletivo - chafariz', 9) ON CONFLICT DO NOTHING;

-- PerguntaDetalheDbEnum ids (tipo de acesso ao domicílio).
INSERT INTO tb_dim_tipo_acesso_domicilio (co_seq_dim_tipo_acesso_domicil, nu_identificador, ds_tipo_acesso_domicilio, co_ordem) VALUES (1, '-', 'Não informado', 5) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_acesso_domicilio (co_seq_dim_tipo_acesso_domicil, nu_identificador, ds_tipo_acesso_domicilio, co_ordem) VALUES (2, '89', 'Pavimento', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_acesso_domicilio (co_seq_dim_tipo_acesso_domicil, nu_identificador, ds_tipo_acesso_domicilio, co_ordem) VALUES (3, '90', 'Chão batido', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_acesso_domicilio (co_seq_dim_tipo_acesso_domicil, nu_identificador, ds_tipo_acesso_domicilio, co_ordem) VALUES (4, '91', 'Fluvial', 3) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_acesso_domicilio (co_seq_dim_tipo_acesso_domicil, nu_identificador, ds_tipo_acesso_domicilio, co_ordem) VALUES (5, '92', 'Outro', 4) ON CONFLICT DO NOTHING;

-- PerguntaDetalheDbEnum ids (destino do lixo).
INSERT INTO tb_dim_tipo_destino_lixo (co_seq_dim_tipo_destino_lixo, nu_identificador, ds_tipo_destino_lixo, co_ordem) VALUES (1, '-', 'Não informado', 7) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_destino_lixo (co_seq_dim_tipo_destino_lixo, nu_identificador, ds_tipo_destino_lixo, co_ordem) VALUES (2, '93', 'Coletado', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_destino_lixo (co_seq_dim_tipo_destino_lixo, nu_identificador, ds_tipo_destino_lixo, co_ordem) VALUES (3, '94', 'Queimado / Enterrado', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_destino_lixo (co_seq_dim_tipo_destino_lixo, nu_identificador, ds_tipo_destino_lixo, co_ordem) VALUES (4, '95', 'Céu aberto', 3) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_destino_lixo (co_seq_dim_tipo_destino_lixo, nu_identificador, ds_tipo_destino_lixo, co_ordem) VALUES (5, '96', 'Outro', 4) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_destino_lixo (co_seq_dim_tipo_destino_lixo, nu_identificador, ds_tipo_destino_lixo, co_ordem) VALUES (6, '221', 'Queimado', 5) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_destino_lixo (co_seq_dim_tipo_destino_lixo, nu_identificador, ds_tipo_destino_lixo, co_ordem) VALUES (7, '222', 'Enterrado', 6) ON CONFLICT DO NOTHING;

-- PerguntaDetalheDbEnum ids (tipo de domicílio).
INSERT INTO tb_dim_tipo_domicilio (co_seq_dim_tipo_domicilio, nu_identificador, ds_tipo_domicilio, co_ordem) VALUES (1, '-', 'Não informado', 7) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_domicilio (co_seq_dim_tipo_domicilio, nu_identificador, ds_tipo_domicilio, co_ordem) VALUES (2, '85', 'Casa', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_domicilio (co_seq_dim_tipo_domicilio, nu_identificador, ds_tipo_domicilio, co_ordem) VALUES (3, '86', 'Apartamento', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_domicilio (co_seq_dim_tipo_domicilio, nu_identificador, ds_tipo_domicilio, co_ordem) VALUES (4, '87', 'Cômodo', 3) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_domicilio (co_seq_dim_tipo_domicilio, nu_identificador, ds_tipo_domicilio, co_ordem) VALUES (5, '88', 'Outro', 4) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_domicilio (co_seq_dim_tipo_domicilio, nu_identificador, ds_tipo_domicilio, co_ordem) VALUES (6, '206', 'Maloca', 5) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_domicilio (co_seq_dim_tipo_domicilio, nu_identificador, ds_tipo_domicilio, co_ordem) VALUES (7, '207', 'Improvisado', 6) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_endereco (co_seq_dim_tipo_endereco, nu_identificador, ds_tipo_endereco, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

-- PerguntaDetalheDbEnum ids (forma de escoamento do banheiro ou sanitário).
INSERT INTO tb_dim_tipo_escoamento_sanitar (co_seq_dim_tipo_escoamento_snt, nu_identificador, ds_tipo_escoamento_sanitario, co_ordem) VALUES (1, '-', 'Não informado', 7) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_escoamento_sanitar (co_seq_dim_tipo_escoamento_snt, nu_identificador, ds_tipo_escoamento_sanitario, co_ordem) VALUES (2, '122', 'Rede coletora de esgoto ou pluvial', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_escoamento_sanitar (co_seq_dim_tipo_escoamento_snt, nu_identificador, ds_tipo_escoamento_sanitario, co_ordem) VALUES (3, '123', 'Fossa séptica', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_escoamento_sanitar (co_seq_dim_tipo_escoamento_snt, nu_identificador, ds_tipo_escoamento_sanitario, co_ordem) VALUES (4, '124', 'Fossa rudimentar', 3) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_escoamento_sanitar (co_seq_dim_tipo_escoamento_snt, nu_identificador, ds_tipo_escoamento_sanitario, co_ordem) VALUES (5, '125', 'Direto para um rio, lago ou mar', 4) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_escoamento_sanitar (co_seq_dim_tipo_escoamento_snt, nu_identificador, ds_tipo_escoamento_sanitario, co_ordem) VALUES (6, '126', 'Céu aberto', 5) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_escoamento_sanitar (co_seq_dim_tipo_escoamento_snt, nu_identificador, ds_tipo_escoamento_sanitario, co_ordem) VALUES (7, '127', 'Outra forma', 6) ON CONFLICT DO NOTHING;

-- PerguntaDetalheDbEnum ids (localização).
INSERT INTO tb_dim_tipo_localizacao (co_seq_dim_tipo_localizacao, nu_identificador, ds_tipo_localizacao, co_ordem) VALUES (1, '-', 'Não informado', 4) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_localizacao (co_seq_dim_tipo_localizacao, nu_identificador, ds_tipo_localizacao, co_ordem) VALUES (2, '83', 'Urbana', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_localizacao (co_seq_dim_tipo_localizacao, nu_identificador, ds_tipo_localizacao, co_ordem) VALUES (3, '84', 'Rural', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_localizacao (co_seq_dim_tipo_localizacao, nu_identificador, ds_tipo_localizacao, co_ordem) VALUES (4, '205', 'Periurbana', 3) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_logradouro (co_seq_dim_tipo_logradouro, nu_identificador) VALUES (1, '-') ON CONFLICT DO NOTHING;

-- PerguntaDetalheDbEnum ids (material das paredes externas), in id order; the enum's "Com/Sem revestimento" carry their
-- group (Alvenaria/Tijolo, Taipa) from the constant names so that the two pairs can be told apart.
INSERT INTO tb_dim_tipo_material_parede (co_seq_dim_tipo_material_pared, nu_identificador, ds_tipo_material_parede, co_ordem) VALUES (1, '-', 'Não informado', 13) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_material_parede (co_seq_dim_tipo_material_pared, nu_identificador, ds_tipo_material_parede, co_ordem) VALUES (2, '109', 'Alvenaria/Tijolo com revestimento', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_material_parede (co_seq_dim_tipo_material_pared, nu_identificador, ds_tipo_material_parede, co_ordem) VALUES (3, '110', 'Alvenaria/Tijolo sem revestimento', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_material_parede (co_seq_dim_tipo_material_pared, nu_identificador, ds_tipo_material_parede, co_ordem) VALUES (4, '111', 'Taipa com revestimento', 3) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_material_parede (co_seq_dim_tipo_material_pared, nu_identificador, ds_tipo_material_parede, co_ordem) VALUES (5, '112', 'Taipa sem revestimento', 4) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_material_parede (co_seq_dim_tipo_material_pared, nu_identificador, ds_tipo_material_parede, co_ordem) VALUES (6, '113', 'Madeira aparelhada', 5) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_material_parede (co_seq_dim_tipo_material_pared, nu_identificador, ds_tipo_material_parede, co_ordem) VALUES (7, '114', 'Material aproveitado', 6) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_material_parede (co_seq_dim_tipo_material_pared, nu_identificador, ds_tipo_material_parede, co_ordem) VALUES (8, '115', 'Palha', 7) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_material_parede (co_seq_dim_tipo_material_pared, nu_identificador, ds_tipo_material_parede, co_ordem) VALUES (9, '116', 'Outro material', 8) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_material_parede (co_seq_dim_tipo_material_pared, nu_identificador, ds_tipo_material_parede, co_ordem) VALUES (10, '210', 'Lona', 9) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_material_parede (co_seq_dim_tipo_material_pared, nu_identificador, ds_tipo_material_parede, co_ordem) VALUES (11, '211', 'Misto/Diferentes materiais', 10) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_material_parede (co_seq_dim_tipo_material_pared, nu_identificador, ds_tipo_material_parede, co_ordem) VALUES (12, '212', 'Caule de palmeira', 11) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_material_parede (co_seq_dim_tipo_material_pared, nu_identificador, ds_tipo_material_parede, co_ordem) VALUES (13, '213', 'Sem parede', 12) ON CONFLICT DO NOTHING;

-- PerguntaDetalheDbEnum ids (origem da energia elétrica).
INSERT INTO tb_dim_tipo_origem_energ_elet (co_seq_dim_tp_org_energia_elet, nu_identificador, ds_tipo_origem_energia_eletric, co_ordem) VALUES (1, '-', 'Não informado', 6) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_origem_energ_elet (co_seq_dim_tp_org_energia_elet, nu_identificador, ds_tipo_origem_energia_eletric, co_ordem) VALUES (2, '227', 'Gerador comunitário', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_origem_energ_elet (co_seq_dim_tp_org_energia_elet, nu_identificador, ds_tipo_origem_energia_eletric, co_ordem) VALUES (3, '228', 'Gerador individual', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_origem_energ_elet (co_seq_dim_tp_org_energia_elet, nu_identificador, ds_tipo_origem_energia_eletric, co_ordem) VALUES (4, '229', 'Fotovoltaica individual', 3) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_origem_energ_elet (co_seq_dim_tp_org_energia_elet, nu_identificador, ds_tipo_origem_energia_eletric, co_ordem) VALUES (5, '230', 'Concessionária', 4) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_origem_energ_elet (co_seq_dim_tp_org_energia_elet, nu_identificador, ds_tipo_origem_energia_eletric, co_ordem) VALUES (6, '231', 'Fotovoltaica comunitária', 5) ON CONFLICT DO NOTHING;

-- PerguntaDetalheDbEnum ids (condição de posse e uso da terra).
INSERT INTO tb_dim_tipo_posse_terra (co_seq_dim_tipo_posse_terra, nu_identificador, ds_tipo_posse_terra, co_ordem) VALUES (1, '-', 'Não informado', 11) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_posse_terra (co_seq_dim_tipo_posse_terra, nu_identificador, ds_tipo_posse_terra, co_ordem) VALUES (2, '101', 'Proprietário', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_posse_terra (co_seq_dim_tipo_posse_terra, nu_identificador, ds_tipo_posse_terra, co_ordem) VALUES (3, '102', 'Parceiro(a) / Meeiro(a)', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_posse_terra (co_seq_dim_tipo_posse_terra, nu_identificador, ds_tipo_posse_terra, co_ordem) VALUES (4, '103', 'Assentado(a)', 3) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_posse_terra (co_seq_dim_tipo_posse_terra, nu_identificador, ds_tipo_posse_terra, co_ordem) VALUES (5, '104', 'Posseiro', 4) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_posse_terra (co_seq_dim_tipo_posse_terra, nu_identificador, ds_tipo_posse_terra, co_ordem) VALUES (6, '105', 'Arrendatário(a)', 5) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_posse_terra (co_seq_dim_tipo_posse_terra, nu_identificador, ds_tipo_posse_terra, co_ordem) VALUES (7, '106', 'Comodatário(a)', 6) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_posse_terra (co_seq_dim_tipo_posse_terra, nu_identificador, ds_tipo_posse_terra, co_ordem) VALUES (8, '107', 'Beneficiário(a) do Banco da Terra', 7) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_posse_terra (co_seq_dim_tipo_posse_terra, nu_identificador, ds_tipo_posse_terra, co_ordem) VALUES (9, '108', 'Não se aplica', 8) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_posse_terra (co_seq_dim_tipo_posse_terra, nu_identificador, ds_tipo_posse_terra, co_ordem) VALUES (10, '208', 'Terra indígena demarcada', 9) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_posse_terra (co_seq_dim_tipo_posse_terra, nu_identificador, ds_tipo_posse_terra, co_ordem) VALUES (11, '209', 'Terra não demarcada', 10) ON CONFLICT DO NOTHING;

-- Family income: the form layout's renda familiar code list (code 7, added later, is 3 salários mínimos).
INSERT INTO tb_dim_tipo_renda_familiar (co_seq_dim_tipo_renda_familiar, nu_identificador, ds_tipo_renda_familiar, co_ordem) VALUES (1, '-', 'Não informado', 8) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_renda_familiar (co_seq_dim_tipo_renda_familiar, nu_identificador, ds_tipo_renda_familiar, co_ordem) VALUES (2, '1', '1/4 de salário mínimo', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_renda_familiar (co_seq_dim_tipo_renda_familiar, nu_identificador, ds_tipo_renda_familiar, co_ordem) VALUES (3, '2', '1/2 salário mínimo', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_renda_familiar (co_seq_dim_tipo_renda_familiar, nu_identificador, ds_tipo_renda_familiar, co_ordem) VALUES (4, '3', '1 salário mínimo', 3) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_renda_familiar (co_seq_dim_tipo_renda_familiar, nu_identificador, ds_tipo_renda_familiar, co_ordem) VALUES (5, '4', '2 salários mínimos', 4) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_renda_familiar (co_seq_dim_tipo_renda_familiar, nu_identificador, ds_tipo_renda_familiar, co_ordem) VALUES (6, '7', '3 salários mínimos', 5) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_renda_familiar (co_seq_dim_tipo_renda_familiar, nu_identificador, ds_tipo_renda_familiar, co_ordem) VALUES (7, '5', '4 salários mínimos', 6) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_renda_familiar (co_seq_dim_tipo_renda_familiar, nu_identificador, ds_tipo_renda_familiar, co_ordem) VALUES (8, '6', 'Acima de 4 salários mínimos', 7) ON CONFLICT DO NOTHING;

-- PerguntaDetalheDbEnum ids (situação de moradia / posse da terra).
INSERT INTO tb_dim_tipo_situacao_moradia (co_seq_dim_tipo_situacao_morad, nu_identificador, ds_tipo_situacao_moradia, co_ordem) VALUES (1, '-', 'Não informado', 10) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_situacao_moradia (co_seq_dim_tipo_situacao_morad, nu_identificador, ds_tipo_situacao_moradia, co_ordem) VALUES (2, '75', 'Próprio', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_situacao_moradia (co_seq_dim_tipo_situacao_morad, nu_identificador, ds_tipo_situacao_moradia, co_ordem) VALUES (3, '76', 'Financiado', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_situacao_moradia (co_seq_dim_tipo_situacao_morad, nu_identificador, ds_tipo_situacao_moradia, co_ordem) VALUES (4, '77', 'Alugado', 3) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_situacao_moradia (co_seq_dim_tipo_situacao_morad, nu_identificador, ds_tipo_situacao_moradia, co_ordem) VALUES (5, '78', 'Arrendado', 4) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_situacao_moradia (co_seq_dim_tipo_situacao_morad, nu_identificador, ds_tipo_situacao_moradia, co_ordem) VALUES (6, '79', 'Cedido', 5) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_situacao_moradia (co_seq_dim_tipo_situacao_morad, nu_identificador, ds_tipo_situacao_moradia, co_ordem) VALUES (7, '80', 'Ocupação', 6) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_situacao_moradia (co_seq_dim_tipo_situacao_morad, nu_identificador, ds_tipo_situacao_moradia, co_ordem) VALUES (8, '81', 'Situação de rua', 7) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_situacao_moradia (co_seq_dim_tipo_situacao_morad, nu_identificador, ds_tipo_situacao_moradia, co_ordem) VALUES (9, '82', 'Outra', 8) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_situacao_moradia (co_seq_dim_tipo_situacao_morad, nu_identificador, ds_tipo_situacao_moradia, co_ordem) VALUES (10, '204', 'Temporária', 9) ON CONFLICT DO NOTHING;

-- PerguntaDetalheDbEnum ids (água para consumo no domicílio).
INSERT INTO tb_dim_tipo_tratamento_agua (co_seq_dim_tipo_tratament_agua, nu_identificador, ds_tipo_tratamento_agua, co_ordem) VALUES (1, '-', 'Não informado', 9) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_tratamento_agua (co_seq_dim_tipo_tratament_agua, nu_identificador, ds_tipo_tratamento_agua, co_ordem) VALUES (2, '97', 'Filtrada', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_tratamento_agua (co_seq_dim_tipo_tratament_agua, nu_identificador, ds_tipo_tratamento_agua, co_ordem) VALUES (3, '98', 'Fervida', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_tratamento_agua (co_seq_dim_tipo_tratament_agua, nu_identificador, ds_tipo_tratamento_agua, co_ordem) VALUES (4, '99', 'Clorada', 3) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_tratamento_agua (co_seq_dim_tipo_tratament_agua, nu_identificador, ds_tipo_tratamento_agua, co_ordem) VALUES (5, '152', 'Mineral', 4) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_tratamento_agua (co_seq_dim_tipo_tratament_agua, nu_identificador, ds_tipo_tratamento_agua, co_ordem) VALUES (6, '100', 'Sem tratamento', 5) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_tratamento_agua (co_seq_dim_tipo_tratament_agua, nu_identificador, ds_tipo_tratamento_agua, co_ordem) VALUES (7, '218', 'Filtrada com filtro de barro', 6) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_tratamento_agua (co_seq_dim_tipo_tratament_agua, nu_identificador, ds_tipo_tratamento_agua, co_ordem) VALUES (8, '219', 'Filtrada por outro tipo de filtro', 7) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_tratamento_agua (co_seq_dim_tipo_tratament_agua, nu_identificador, ds_tipo_tratamento_agua, co_ordem) VALUES (9, '220', 'Clorada intradomiciliar com hipoclorito de sódio', 8) ON CONFLICT DO NOTHING;

-- Form layout's tipo de imóvel code list; key 2 = code 1 (Domicílio) is DimensaoTipoImovelService.DOMICILIO.
INSERT INTO tb_dim_tipo_imovel (co_seq_dim_tipo_imovel, nu_identificador, ds_tipo_imovel, co_ordem, ds_filtro) VALUES (1, '-', 'Não informado', 14, 'nao informado') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_imovel (co_seq_dim_tipo_imovel, nu_identificador, ds_tipo_imovel, co_ordem, ds_filtro) VALUES (2, '1', 'Domicílio', 1, 'domicilio') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_imovel (co_seq_dim_tipo_imovel, nu_identificador, ds_tipo_imovel, co_ordem, ds_filtro) VALUES (3, '2', 'Comércio', 2, 'comercio') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_imovel (co_seq_dim_tipo_imovel, nu_identificador, ds_tipo_imovel, co_ordem, ds_filtro) VALUES (4, '3', 'Terreno baldio', 3, 'terreno baldio') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_imovel (co_seq_dim_tipo_imovel, nu_identificador, ds_tipo_imovel, co_ordem, ds_filtro) VALUES (5, '4', 'Ponto estratégico (cemitério, borracharia, ferro-velho, depósito de sucata ou materiais de construção, garagem de ônibus ou veículo de grande porte)', 4, 'ponto estrategico (cemiterio, borracharia, ferro-velho, deposito de sucata ou materiais de construcao, garagem de onibus ou veiculo de grande porte)') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_imovel (co_seq_dim_tipo_imovel, nu_identificador, ds_tipo_imovel, co_ordem, ds_filtro) VALUES (6, '5', 'Escola', 5, 'escola') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_imovel (co_seq_dim_tipo_imovel, nu_identificador, ds_tipo_imovel, co_ordem, ds_filtro) VALUES (7, '6', 'Creche', 6, 'creche') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_imovel (co_seq_dim_tipo_imovel, nu_identificador, ds_tipo_imovel, co_ordem, ds_filtro) VALUES (8, '7', 'Abrigo', 7, 'abrigo') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_imovel (co_seq_dim_tipo_imovel, nu_identificador, ds_tipo_imovel, co_ordem, ds_filtro) VALUES (9, '8', 'Instituição de longa permanência para idosos', 8, 'instituicao de longa permanencia para idosos') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_imovel (co_seq_dim_tipo_imovel, nu_identificador, ds_tipo_imovel, co_ordem, ds_filtro) VALUES (10, '9', 'Unidade prisional', 9, 'unidade prisional') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_imovel (co_seq_dim_tipo_imovel, nu_identificador, ds_tipo_imovel, co_ordem, ds_filtro) VALUES (11, '10', 'Unidade de medida socioeducativa', 10, 'unidade de medida socioeducativa') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_imovel (co_seq_dim_tipo_imovel, nu_identificador, ds_tipo_imovel, co_ordem, ds_filtro) VALUES (12, '11', 'Delegacia', 11, 'delegacia') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_imovel (co_seq_dim_tipo_imovel, nu_identificador, ds_tipo_imovel, co_ordem, ds_filtro) VALUES (13, '12', 'Estabelecimento religioso', 12, 'estabelecimento religioso') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_imovel (co_seq_dim_tipo_imovel, nu_identificador, ds_tipo_imovel, co_ordem, ds_filtro) VALUES (14, '99', 'Outros', 13, 'outros') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_origem (co_seq_dim_tipo_origem, nu_identificador) VALUES (1, '-') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_ficha (co_seq_dim_tipo_ficha, nu_identificador) VALUES (1, '-') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_origem_dado_transp (co_seq_dim_tp_orgm_dado_transp, nu_identificador, no_tipo_origem_dado_transp) VALUES (1, '-', 'Não informado') ON CONFLICT DO NOTHING;

-- Age bands (FaixaEtariaRelatorio: nu_identificador is its id)
INSERT INTO tb_dim_faixa_etaria (co_seq_dim_faixa_etaria, nu_identificador, ds_faixa_etaria, ds_filtro, nu_faixa_inicial_anos, nu_faixa_final_anos) VALUES (2, '01', 'Menos de 01 ano', 'menos de 01 ano', 0, 0) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_faixa_etaria (co_seq_dim_faixa_etaria, nu_identificador, ds_faixa_etaria, ds_filtro, nu_faixa_inicial_anos, nu_faixa_final_anos) VALUES (3, '02', '01 ano', '01 ano', 1, 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_faixa_etaria (co_seq_dim_faixa_etaria, nu_identificador, ds_faixa_etaria, ds_filtro, nu_faixa_inicial_anos, nu_faixa_final_anos) VALUES (4, '03', '02 anos', '02 anos', 2, 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_faixa_etaria (co_seq_dim_faixa_etaria, nu_identificador, ds_faixa_etaria, ds_filtro, nu_faixa_inicial_anos, nu_faixa_final_anos) VALUES (5, '04', '03 anos', '03 anos', 3, 3) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_faixa_etaria (co_seq_dim_faixa_etaria, nu_identificador, ds_faixa_etaria, ds_filtro, nu_faixa_inicial_anos, nu_faixa_final_anos) VALUES (6, '05', '04 anos', '04 anos', 4, 4) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_faixa_etaria (co_seq_dim_faixa_etaria, nu_identificador, ds_faixa_etaria, ds_filtro, nu_faixa_inicial_anos, nu_faixa_final_anos) VALUES (7, '06', '05 a 09 anos', '05 a 09 anos', 5, 9) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_faixa_etaria (co_seq_dim_faixa_etaria, nu_identificador, ds_faixa_etaria, ds_filtro, nu_faixa_inicial_anos, nu_faixa_final_anos) VALUES (8, '07', '10 a 14 anos', '10 a 14 anos', 10, 14) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_faixa_etaria (co_seq_dim_faixa_etaria, nu_identificador, ds_faixa_etaria, ds_filtro, nu_faixa_inicial_anos, nu_faixa_final_anos) VALUES (9, '08', '15 a 19 anos', '15 a 19 anos', 15, 19) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_faixa_etaria (co_seq_dim_faixa_etaria, nu_identificador, ds_faixa_etaria, ds_filtro, nu_faixa_inicial_anos, nu_faixa_final_anos) VALUES (10, '09', '20 a 24 anos', '20 a 24 anos', 20, 24) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_faixa_etaria (co_seq_dim_faixa_etaria, nu_identificador, ds_faixa_etaria, ds_filtro, nu_faixa_inicial_anos, nu_faixa_final_anos) VALUES (11, '10', '25 a 29 anos', '25 a 29 anos', 25, 29) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_faixa_etaria (co_seq_dim_faixa_etaria, nu_identificador, ds_faixa_etaria, ds_filtro, nu_faixa_inicial_anos, nu_faixa_final_anos) VALUES (12, '11', '30 a 34 anos', '30 a 34 anos', 30, 34) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_faixa_etaria (co_seq_dim_faixa_etaria, nu_identificador, ds_faixa_etaria, ds_filtro, nu_faixa_inicial_anos, nu_faixa_final_anos) VALUES (13, '12', '35 a 39 anos', '35 a 39 anos', 35, 39) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_faixa_etaria (co_seq_dim_faixa_etaria, nu_identificador, ds_faixa_etaria, ds_filtro, nu_faixa_inicial_anos, nu_faixa_final_anos) VALUES (14, '13', '40 a 44 anos', '40 a 44 anos', 40, 44) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_faixa_etaria (co_seq_dim_faixa_etaria, nu_identificador, ds_faixa_etaria, ds_filtro, nu_faixa_inicial_anos, nu_faixa_final_anos) VALUES (15, '14', '45 a 49 anos', '45 a 49 anos', 45, 49) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_faixa_etaria (co_seq_dim_faixa_etaria, nu_identificador, ds_faixa_etaria, ds_filtro, nu_faixa_inicial_anos, nu_faixa_final_anos) VALUES (16, '15', '50 a 54 anos', '50 a 54 anos', 50, 54) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_faixa_etaria (co_seq_dim_faixa_etaria, nu_identificador, ds_faixa_etaria, ds_filtro, nu_faixa_inicial_anos, nu_faixa_final_anos) VALUES (17, '16', '55 a 59 anos', '55 a 59 anos', 55, 59) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_faixa_etaria (co_seq_dim_faixa_etaria, nu_identificador, ds_faixa_etaria, ds_filtro, nu_faixa_inicial_anos, nu_faixa_final_anos) VALUES (18, '17', '60 a 64 anos', '60 a 64 anos', 60, 64) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_faixa_etaria (co_seq_dim_faixa_etaria, nu_identificador, ds_faixa_etaria, ds_filtro, nu_faixa_inicial_anos, nu_faixa_final_anos) VALUES (19, '18', '65 a 69 anos', '65 a 69 anos', 65, 69) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_faixa_etaria (co_seq_dim_faixa_etaria, nu_identificador, ds_faixa_etaria, ds_filtro, nu_faixa_inicial_anos, nu_faixa_final_anos) VALUES (20, '19', '70 a 74 anos', '70 a 74 anos', 70, 74) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_faixa_etaria (co_seq_dim_faixa_etaria, nu_identificador, ds_faixa_etaria, ds_filtro, nu_faixa_inicial_anos, nu_faixa_final_anos) VALUES (21, '20', '75 a 79 anos', '75 a 79 anos', 75, 79) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_faixa_etaria (co_seq_dim_faixa_etaria, nu_identificador, ds_faixa_etaria, ds_filtro, nu_faixa_inicial_anos, nu_faixa_final_anos) VALUES (22, '21', '80 anos ou mais', '80 anos ou mais', 80, NULL) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_faixa_etaria (co_seq_dim_faixa_etaria, nu_identificador, ds_faixa_etaria, ds_filtro, nu_faixa_inicial_anos, nu_faixa_final_anos) VALUES (23, '99', 'Não informado', 'nao informado', NULL, NULL) ON CONFLICT DO NOTHING;

-- Form types (TipoDadoTranspEnum: nu_identificador is its id)
INSERT INTO tb_dim_tipo_ficha (co_seq_dim_tipo_ficha, nu_identificador) VALUES (2, '2') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_ficha (co_seq_dim_tipo_ficha, nu_identificador) VALUES (3, '3') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_ficha (co_seq_dim_tipo_ficha, nu_identificador) VALUES (4, '4') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_ficha (co_seq_dim_tipo_ficha, nu_identificador) VALUES (5, '5') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_ficha (co_seq_dim_tipo_ficha, nu_identificador) VALUES (6, '6') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_ficha (co_seq_dim_tipo_ficha, nu_identificador) VALUES (7, '7') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_ficha (co_seq_dim_tipo_ficha, nu_identificador) VALUES (8, '8') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_ficha (co_seq_dim_tipo_ficha, nu_identificador) VALUES (9, '9') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_ficha (co_seq_dim_tipo_ficha, nu_identificador) VALUES (10, '10') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_ficha (co_seq_dim_tipo_ficha, nu_identificador) VALUES (11, '11') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_ficha (co_seq_dim_tipo_ficha, nu_identificador) VALUES (12, '12') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_ficha (co_seq_dim_tipo_ficha, nu_identificador) VALUES (13, '13') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_ficha (co_seq_dim_tipo_ficha, nu_identificador) VALUES (14, '14') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_ficha (co_seq_dim_tipo_ficha, nu_identificador) VALUES (16, '16') ON CONFLICT DO NOTHING;

-- Origins of the serialized forms (TipoOrigemDadoTransporteEnum: nu_identificador is its id)
INSERT INTO tb_dim_tipo_origem_dado_transp (co_seq_dim_tp_orgm_dado_transp, nu_identificador, no_tipo_origem_dado_transp) VALUES (2, '1', 'CRIADO LOCAL') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_origem_dado_transp (co_seq_dim_tp_orgm_dado_transp, nu_identificador, no_tipo_origem_dado_transp) VALUES (3, '2', 'ONLINE') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_origem_dado_transp (co_seq_dim_tp_orgm_dado_transp, nu_identificador, no_tipo_origem_dado_transp) VALUES (4, '3', 'ARQUIVO') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_origem_dado_transp (co_seq_dim_tp_orgm_dado_transp, nu_identificador, no_tipo_origem_dado_transp) VALUES (5, '4', '< VERSÃO 1.3') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_origem_dado_transp (co_seq_dim_tp_orgm_dado_transp, nu_identificador, no_tipo_origem_dado_transp) VALUES (6, '5', 'E-SUS TERRITÓRIO') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_origem_dado_transp (co_seq_dim_tp_orgm_dado_transp, nu_identificador, no_tipo_origem_dado_transp) VALUES (7, '6', 'AC') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_origem_dado_transp (co_seq_dim_tp_orgm_dado_transp, nu_identificador, no_tipo_origem_dado_transp) VALUES (8, '7', 'e-SUS Vacinação') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_origem_dado_transp (co_seq_dim_tp_orgm_dado_transp, nu_identificador, no_tipo_origem_dado_transp) VALUES (9, '8', 'API de recebimento externo') ON CONFLICT DO NOTHING;
