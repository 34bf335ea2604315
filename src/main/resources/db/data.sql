-- Seed rows of the static dimensions, run at every start after schema.sql (each insert is idempotent).
-- co_seq 1 is the "not informed" row (identifier "-"), the id ETLConstants.ID_DIM_NAO_INFORMADO names; the
-- coded rows follow in the order of the enum they come from, with that enum's ids as identifiers.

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

INSERT INTO tb_dim_aleitamento (co_seq_dim_aleitamento, nu_identificador, ds_aleitamento, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_classificacao_risc_enc (co_seq_dim_classific_risc_enc, nu_identificador, no_classificacao_risco) VALUES (1, '-', 'Não informado') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_condicao_maternal (co_seq_dim_condicao_maternal, nu_identificador) VALUES (1, '-') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_conduta_ad (co_seq_dim_conduta_ad, nu_identificador, ds_conduta_ad) VALUES (1, '-', 'Não informado') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_conduta_cuidado (co_seq_dim_conduta_cuidado, nu_identificador) VALUES (1, '-') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_cuidador (co_seq_dim_cuidador, nu_identificador, ds_cuidador, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_dose_frequencia (co_seq_dim_dose_frequencia, nu_identificador, no_dose_frequencia) VALUES (1, '-', 'Não informado') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_dose_frequencia_medida (co_seq_dim_dose_frequencia_med, nu_identificador, no_dose_frequencia_medida) VALUES (1, '-', 'Não informado') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_dose_imunobiologico (co_seq_dim_dose_imunobiologico, nu_identificador, no_dose_imunobiologico, ds_filtro) VALUES (1, '-', 'Não informado', 'não informado') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_duracao_tratamento_med (co_seq_dim_duracao_trat_med, nu_identificador, no_duracao_tratamento_med) VALUES (1, '-', 'Não informado') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_estrategia_vacinacao (co_seq_dim_estrategia_vacnacao, nu_identificador, no_estrategia_vacinacao) VALUES (1, '-', 'Não informado') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_etnia (co_seq_dim_etnia, nu_identificador, no_etnia, ds_filtro) VALUES (1, '-', 'Não informado', 'não informado') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_faixa_etaria (co_seq_dim_faixa_etaria, nu_identificador, ds_faixa_etaria, ds_filtro) VALUES (1, '-', 'Não informado', 'nao informado') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_frequencia_alimentacao (co_seq_dim_frequencia_aliment, nu_identificador, ds_dim_frequencia_alimentacao, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_grau_vulnerabilidade (co_seq_dim_grau_vulnerabilidad, nu_identificador) VALUES (1, '-') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_grupo_atendimento (co_seq_dim_grupo_atendimento, nu_identificador, ds_grupo_atendimento) VALUES (1, '-', 'Não informado') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_local_apl_vacina (co_seq_dim_local_apl_vacina, nu_identificador, ds_local_apl_vacina, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_povo_comunidad_trad (co_seq_dim_povo_comunidad_trad, nu_identificador, ds_povo_comunidade_tradicional) VALUES (1, '-', 'Não informado') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_prioridade_cuidado (co_seq_dim_prioridade_cuidado, nu_identificador) VALUES (1, '-') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_procedencia_origem (co_seq_dim_procedencia_origem, nu_identificador, ds_procedencia_origem, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_raca_cor (co_seq_dim_raca_cor, nu_identificador, ds_raca_cor, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_racionalidade_saude (co_seq_dim_racionalidade_saude, nu_identificador, no_racionalidade_saude, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_situacao_problema (co_seq_dim_situacao, nu_identificador) VALUES (1, '-') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_situacao_trabalho (co_seq_dim_situacao_trabalho, nu_identificador, ds_dim_situacao_trabalho, co_ordem, ds_filtro) VALUES (1, '-', 'Não informado', 1, 'não informado') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tempo_morador_rua (co_seq_dim_tempo_morador_rua, nu_identificador, ds_dim_tempo_morador_rua, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_abastecimento_agua (co_seq_dim_tipo_abastec_agua, nu_identificador, ds_tipo_abastecimento_agua, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_acesso_domicilio (co_seq_dim_tipo_acesso_domicil, nu_identificador, ds_tipo_acesso_domicilio, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_condicao_peso (co_seq_dim_tipo_condicao_peso, nu_identificador, ds_dim_tipo_condicao_peso, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_destino_lixo (co_seq_dim_tipo_destino_lixo, nu_identificador, ds_tipo_destino_lixo, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_domicilio (co_seq_dim_tipo_domicilio, nu_identificador, ds_tipo_domicilio, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_elegibilidade (co_seq_dim_tipo_elegibilidade, nu_identificador, ds_tipo_elegibilidade, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_endereco (co_seq_dim_tipo_endereco, nu_identificador, ds_tipo_endereco, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_escoamento_sanitar (co_seq_dim_tipo_escoamento_snt, nu_identificador, ds_tipo_escoamento_sanitario, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_escolaridade (co_seq_dim_tipo_escolaridade, nu_identificador, ds_dim_tipo_escolaridade, co_ordem, ds_filtro) VALUES (1, '-', 'Não informado', 1, 'não informado') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_ficha (co_seq_dim_tipo_ficha, nu_identificador) VALUES (1, '-') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_glicemia (co_seq_dim_tipo_glicemia, nu_identificador, ds_tipo_glicemia, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_imovel (co_seq_dim_tipo_imovel, nu_identificador, ds_tipo_imovel, co_ordem, ds_filtro) VALUES (1, '-', 'Não informado', 1, 'não informado') ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_imovel (co_seq_dim_tipo_imovel, nu_identificador, ds_tipo_imovel, co_ordem, ds_filtro) VALUES (2, '1', 'Domicílio', 2, 'domicílio') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_localizacao (co_seq_dim_tipo_localizacao, nu_identificador, ds_tipo_localizacao, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_logradouro (co_seq_dim_tipo_logradouro, nu_identificador) VALUES (1, '-') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_material_parede (co_seq_dim_tipo_material_pared, nu_identificador, ds_tipo_material_parede, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_origem (co_seq_dim_tipo_origem, nu_identificador) VALUES (1, '-') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_origem_dado_transp (co_seq_dim_tp_orgm_dado_transp, nu_identificador, no_tipo_origem_dado_transp) VALUES (1, '-', 'Não informado') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_origem_energ_elet (co_seq_dim_tp_org_energia_elet, nu_identificador, ds_tipo_origem_energia_eletric, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_parentesco (co_seq_dim_tipo_parentesco, nu_identificador, ds_tipo_parentesco, co_ordem, ds_filtro) VALUES (1, '-', 'Não informado', 1, 'não informado') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_participacao_atend (co_seq_dim_tp_particip_atend, nu_identificador) VALUES (1, '-') ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_posse_terra (co_seq_dim_tipo_posse_terra, nu_identificador, ds_tipo_posse_terra, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_renda_familiar (co_seq_dim_tipo_renda_familiar, nu_identificador, ds_tipo_renda_familiar, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_saida_cadastro (co_seq_dim_tipo_saida_cadastro, nu_identificador, ds_dim_tipo_saida_cadastro, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_saida_cadastro (co_seq_dim_tipo_saida_cadastro, nu_identificador, ds_dim_tipo_saida_cadastro, co_ordem) VALUES (2, '136', 'Mudança de território', 2) ON CONFLICT DO NOTHING;
INSERT INTO tb_dim_tipo_saida_cadastro (co_seq_dim_tipo_saida_cadastro, nu_identificador, ds_dim_tipo_saida_cadastro, co_ordem) VALUES (3, '135', 'Óbito', 3) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_situacao_moradia (co_seq_dim_tipo_situacao_morad, nu_identificador, ds_tipo_situacao_moradia, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_tipo_tratamento_agua (co_seq_dim_tipo_tratament_agua, nu_identificador, ds_tipo_tratamento_agua, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

INSERT INTO tb_dim_via_adm_vacina (co_seq_dim_via_adm_vacina, nu_identificador, ds_via_adm_vacina, co_ordem) VALUES (1, '-', 'Não informado', 1) ON CONFLICT DO NOTHING;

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
