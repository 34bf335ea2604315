/*
 * Checks the extract step of each remaining form type: complementary, food consumption,
 * eligibility, procedures, home visit, collective activity and the two registrations. Each test
 * builds the transport and queues and runs it through the inherited extract helper. It then
 * asserts the coded flags, dimension keys and child rows of the returned fact row. The last two
 * tests cover queue paths instead: a type with no extraction is marked processed with a message,
 * and an undecodable payload is marked with its error while the next form in the same run still
 * lands. Every table these steps write is emptied before each test.
 */
package br.gov.alnovex.report.business.impl.etl.extract;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.common.api.cypherstring.CypherString;
import br.gov.bradebex.esus.cds.transport.dto.atividadecoletiva.FichaAtividadeColetivaTransport;
import br.gov.bradebex.esus.cds.transport.dto.atividadecoletiva.ParticipanteRowItemTransport;
import br.gov.bradebex.esus.cds.transport.dto.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeTransport;
import br.gov.bradebex.esus.cds.transport.dto.cadastrodomiciliar.CadastroDomiciliarTransport;
import br.gov.bradebex.esus.cds.transport.dto.cadastrodomiciliar.FamiliaRowTransport;
import br.gov.bradebex.esus.cds.transport.dto.cadastroindividual.CadastroIndividualTransport;
import br.gov.bradebex.esus.cds.transport.dto.cadastroindividual.IdentificacaoUsuarioCidadaoTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.LotacaoHeaderTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.MedicoesTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.UnicaLotacaoHeaderTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.VariasLotacoesHeaderTransport;
import br.gov.bradebex.esus.cds.transport.dto.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaTransport;
import br.gov.bradebex.esus.cds.transport.dto.consumoalimentar.FichaConsumoAlimentarTransport;
import br.gov.bradebex.esus.cds.transport.dto.procedimento.FichaProcedimentoChildTransport;
import br.gov.bradebex.esus.cds.transport.dto.procedimento.FichaProcedimentoMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.visitadomiciliar.FichaVisitaDomiciliarChildTransport;
import br.gov.bradebex.esus.cds.transport.dto.visitadomiciliar.FichaVisitaDomiciliarMasterTransport;
import br.gov.bradebex.esus.transport.model.res.enums.TipoDadoTranspEnum;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each extract step reads a queued form (JSON made here) into its fact rows, with the dimension keys
 * of its codes, writes the ficha's row of the general fichas fact and marks the queue row processed.
 */
class ExtractFichasTest extends ExtractTestSupport {

	/**
	 * Birth date of 1990-01-01 in local time, since this Date constructor counts years from 1900
	 * and months from 0.
	 */
	private static final Date NASCIMENTO = new Date(90, 0, 1);

	/**
	 * Empties every fact and queue table the steps here write, children before their parents,
	 * because extract and the single-row queries fail when earlier rows remain.
	 */
	@BeforeEach
	void clear() {
		jdbc.execute("delete from tb_relatorio_processamento; delete from tb_dado_transp; delete from tb_fat_fichas; delete from tb_fat_complementar; "
				+ "delete from tb_fat_marca_consumo_alimnt; delete from tb_fat_avaliacao_elegibilidade; delete from tb_fat_proced_atend_proced; "
				+ "delete from tb_fat_proced_atend; delete from tb_fat_procedimento; delete from tb_fat_visita_domiciliar; "
				+ "delete from tb_fat_atvdd_coletiva_ext; delete from tb_fat_atvdd_coletiva_int; delete from tb_fat_atividade_coletiva; "
				+ "delete from tb_fat_cad_dom_familia; delete from tb_fat_cad_domiciliar; delete from tb_fat_cad_individual");
	}

	@Test
	void complementarZika() throws ETLException {
		// Turno 1 and ear-test result 5 with date DIA; the eye test is left unset to check that it
		// stays null.
		FichaComplementarZikaMicrocefaliaTransport ficha = new FichaComplementarZikaMicrocefaliaTransport();
		ficha.setHeaderTransport(header());
		ficha.setTurno(1L);
		ficha.setCnsCidadao("898001160660001");
		ficha.setResultadoTesteOrelhinha(5L);
		ficha.setDataTesteOrelhinha(DIA);

		Map<String, Object> fato = extract(TipoDadoTranspEnum.CDS_FICHA_COMPLEMENTAR_ZIKA_MICROCEFALIA, ficha, ExtractFichaComplementarService.class, "tb_fat_complementar");

		// Turno 1 is stored as dimension key 2, while ear-test result 5 is kept as the raw value.
		assertEquals(2L, fato.get("co_dim_turno"));
		assertEquals(5, fato.get("st_teste_orelhinha"));
		// An unset test result stays null instead of becoming 0.
		assertNull(fato.get("st_teste_olhinho"));
		// The professional key resolves back to the CNS in header().
		assertEquals("700000000000001", jdbc.queryForObject("select nu_cns from tb_dim_profissional where co_seq_dim_profissional = ?", String.class, fato.get("co_dim_profissional")));
	}

	@Test
	void marcadoresConsumoAlimentar() throws ETLException {
		FichaConsumoAlimentarTransport ficha = new FichaConsumoAlimentarTransport();
		ficha.setHeaderTransport(header());
		ficha.setCnsCidadao("898001160660001");
		// Sex 1 and attendance place 1 are expected as dimension keys 3 and 2.
		ficha.setSexo(1L);
		ficha.setLocalAtendimento(1L);

		Map<String, Object> fato = extract(TipoDadoTranspEnum.CDS_FICHA_CONSUMO_ALIMENTAR, ficha, ExtractFichaMarcadoresConsumoAlimentarService.class, "tb_fat_marca_consumo_alimnt");

		assertEquals(3L, fato.get("co_dim_sexo"));
		assertEquals(2L, fato.get("co_dim_local_atendimento"));
	}

	@Test
	void avaliacaoElegibilidade() throws ETLException {
		FichaAvaliacaoElegibilidadeTransport ficha = new FichaAvaliacaoElegibilidadeTransport();
		// Principal and shared lotações with different CNS, so each fills its own professional
		// column.
		VariasLotacoesHeaderTransport header = new VariasLotacoesHeaderTransport();
		header.setLotacaoFormPrincipal(lotacao("700000000000001"));
		header.setLotacaoFormAtendimentoCompartilhado(lotacao("700000000000002"));
		header.setCodigoIbgeMunicipio("4205407");
		header.setDataAtendimento(DIA);
		ficha.setHeaderTransport(header);
		ficha.setCid10Principal("G20");
		// Conditions 1 and 23 and ineligibility reason 4 drive the flags below, and CID G20 the
		// principal CID key.
		ficha.setCondicoesAvaliadas(Arrays.asList(1L, 23L));
		ficha.setMotivosInelegibilidade(Collections.singletonList(4L));

		Map<String, Object> fato = extract(TipoDadoTranspEnum.CDS_FICHA_AVALIACAO_ELEGIBILIDADE, ficha, ExtractFichaAvaliacaoElegibilidadeService.class, "tb_fat_avaliacao_elegibilidade");

		// Condition 1 sets bedridden and 23 sets paracentesis, while the unsent homebound flag is
		// 0. Reason 4 sets the absent-caregiver flag.
		assertEquals(1, fato.get("st_condic_acamado"));
		assertEquals(1, fato.get("st_condic_paracentese"));
		assertEquals(0, fato.get("st_condic_domiciliado"));
		assertEquals(1, fato.get("st_inelegivel_ausencia_cuidad"));
		// Different CNS give different professional keys for the principal and shared lotações.
		assertNotEquals(fato.get("co_dim_profissional_1"), fato.get("co_dim_profissional_2"));
		assertEquals("G20", jdbc.queryForObject("select nu_cid from tb_dim_cid where co_seq_dim_cid = ?", String.class, fato.get("co_dim_cid_principal")));
	}

	@Test
	void procedimentos() throws ETLException {
		// One attendance with two procedure codes and a systolic pressure of 120.
		FichaProcedimentoChildTransport atendimento = new FichaProcedimentoChildTransport();
		atendimento.setCnsCidadao("898001160660001");
		atendimento.setProcedimentos(Arrays.asList("0301100039", "0214010015"));
		atendimento.setMedicoes(new MedicoesTransport());
		atendimento.getMedicoes().setPressaoArterialSistolica(120);
		FichaProcedimentoMasterTransport ficha = new FichaProcedimentoMasterTransport();
		ficha.setHeaderTransport(header());
		// The form-level pressure count of 3 is copied into the procedure fact.
		ficha.setNumTotalAfericaoPa(3);
		ficha.setAtendProcedimentos(Collections.singletonList(atendimento));

		Map<String, Object> fato = extract(TipoDadoTranspEnum.CDS_FICHA_PROCEDIMENTOS, ficha, ExtractFichaProcedimentosService.class, "tb_fat_procedimento");

		assertEquals(3, fato.get("nr_proc_consdd_pressao_arteria"));
		// The per-attendance row is linked to the procedure fact and holds the codes in sent order
		// in a pipe-wrapped filter.
		Map<String, Object> atend = jdbc.queryForMap("select * from tb_fat_proced_atend");
		assertEquals(fato.get("co_seq_fat_procedimento"), atend.get("co_fat_procedimento"));
		assertEquals("|0301100039|0214010015|", atend.get("ds_filtro_procedimento"));
		assertEquals(120, atend.get("nu_pressao_sistolica"));
		assertNotNull(atend.get("co_fat_cidadao_pec"));
		// One row per procedure code, both for attendance number 1 and the same citizen key, so
		// two codes give two rows.
		assertEquals(2, jdbc.queryForObject("select count(*) from tb_fat_proced_atend_proced where nu_atendimento = 1 and co_fat_cidadao_pec = ?", Integer.class, atend.get("co_fat_cidadao_pec")));
	}

	@Test
	void visitaDomiciliar() throws ETLException {
		FichaVisitaDomiciliarChildTransport visita = new FichaVisitaDomiciliarChildTransport();
		// Citizen identified by CPF only, with visit reasons 2 and 5 and outcome 1.
		visita.setCpfCidadao("12345678909");
		visita.setMotivosVisita(Arrays.asList(2L, 5L));
		visita.setDesfecho(1L);
		FichaVisitaDomiciliarMasterTransport ficha = new FichaVisitaDomiciliarMasterTransport();
		ficha.setHeaderTransport(header());
		ficha.setVisitasDomiciliares(Collections.singletonList(visita));

		Map<String, Object> fato = extract(TipoDadoTranspEnum.CDS_FICHA_VISITA_DOMICILIAR, ficha, ExtractFichaVisitaDomiciliarService.class, "tb_fat_visita_domiciliar");

		// Reason 2 sets the active-search consultation flag with its active-search group flag.
		// Reason 5 sets pregnant follow-up with its follow-up group flag, and the registration
		// group flag stays 0.
		assertEquals(1, fato.get("st_busca_ativa_consulta"));
		assertEquals(1, fato.get("st_mot_vis_busca_ativa"));
		assertEquals(1, fato.get("st_acomp_gestante"));
		assertEquals(1, fato.get("st_mot_vis_acompanhamento"));
		assertEquals(0, fato.get("st_mot_vis_cad_att"));
		// Outcome 1 is stored as dimension key 2.
		assertEquals(2L, fato.get("co_dim_desfecho_visita"));
		assertEquals(0, fato.get("st_processado_origem_fcd"));
		// A CPF alone is enough to resolve a citizen key.
		assertNotNull(fato.get("co_fat_cidadao_pec"));
	}

	@Test
	void atividadeColetiva() throws ETLException {
		FichaAtividadeColetivaTransport ficha = new FichaAtividadeColetivaTransport();
		ficha.setHeaderTransport(header());
		// Activity type 4, target public 7, health theme 15 and two blank participants.
		ficha.setAtividadeTipo(4L);
		ficha.setPublicoAlvo(Collections.singletonList(7L));
		ficha.setTemasParaSaude(Collections.singletonList(15L));
		ficha.setParticipantes(Arrays.asList(new ParticipanteRowItemTransport(), new ParticipanteRowItemTransport()));

		Map<String, Object> fato = extract(TipoDadoTranspEnum.CDS_FICHA_ATIVIDADE_COLETIVA, ficha, ExtractFichaAtividadeColetivaService.class, "tb_fat_atividade_coletiva");

		// Activity type 4 is stored as dimension key 5.
		assertEquals(5L, fato.get("co_dim_tipo_atividade"));
		assertEquals("|7|", fato.get("ds_filtro_public_alvo"));
		// Theme 15 does not reach the theme filter, which stays as an empty pair of pipes, yet it
		// sets the oral-health flag on the external row.
		assertEquals("||", fato.get("ds_filtro_tema_reuniao"));
		// Blank participant rows still count, so two entries give 2.
		assertEquals(2, fato.get("nu_participantes_registrados"));
		// The activity lands in the external table, found by the fact key, and the internal table
		// stays empty.
		Map<String, Object> externa = jdbc.queryForMap("select * from tb_fat_atvdd_coletiva_ext where co_fat_atividade_coletiva = ?", fato.get("co_seq_fat_atividade_coletiva"));
		assertEquals(1, externa.get("st_pblc_alvo_gestante"));
		assertEquals(0, externa.get("st_pblc_alvo_idoso"));
		assertEquals(1, externa.get("st_tema_saude_saude_bucal"));
		assertEquals(0, jdbc.queryForObject("select count(*) from tb_fat_atvdd_coletiva_int", Integer.class));
	}

	@Test
	void cadastroDomiciliar() throws ETLException {
		FamiliaRowTransport familia = new FamiliaRowTransport();
		// Family row with the responsible person's CNS, record number PR-7 and income 3.
		familia.setNumeroCnsResponsavel("898001160660001");
		familia.setNumeroProntuario("PR-7");
		familia.setRendaFamiliar(3L);
		CadastroDomiciliarTransport ficha = new CadastroDomiciliarTransport();
		ficha.setUuidFicha("fcd-1");
		ficha.setHeaderTransport(header());
		// Animals entry 128 is expected to set the cat flag only.
		ficha.setAnimaisNoDomicilio(Collections.singletonList(128L));
		ficha.setFamilias(Collections.singletonList(familia));

		Map<String, Object> fato = extract(TipoDadoTranspEnum.CDS_CADASTRO_DOMICILIAR, ficha, ExtractCadastroDomiciliarService.class, "tb_fat_cad_domiciliar");

		// With no originating uuid set, the form's own uuid is stored as the origin.
		assertEquals("fcd-1", fato.get("nu_uuid_ficha_origem"));
		// The validity time key is expected as 30001231, not the attendance date key.
		assertEquals(30001231L, fato.get("co_dim_tempo_validade"));
		assertEquals(1, fato.get("st_animal_gato"));
		assertEquals(0, fato.get("st_animal_cachorro"));
		assertEquals("|3|", fato.get("ds_filtro_tipo_renda_familiar"));
		assertEquals(1, fato.get("st_processo_familia"));
		Map<String, Object> linha = jdbc.queryForMap("select * from tb_fat_cad_dom_familia");
		assertEquals(fato.get("co_seq_fat_cad_domiciliar"), linha.get("co_fat_cad_domiciliar"));
		assertNotNull(linha.get("co_fat_cidadao_pec"));
		// The record number is stored encrypted, and CypherString.decrypt must give back PR-7.
		assertEquals("PR-7", CypherString.decrypt((String) linha.get("nu_prontuario")));
	}

	@Test
	void cadastroIndividual() throws ETLException {
		// Citizen and family head with different CNS, born on NASCIMENTO.
		IdentificacaoUsuarioCidadaoTransport cidadao = new IdentificacaoUsuarioCidadaoTransport();
		cidadao.setCnsCidadao("898001160660001");
		cidadao.setCnsResponsavelFamiliar("898001160660002");
		cidadao.setDataNascimentoCidadao(NASCIMENTO);
		CadastroIndividualTransport ficha = new CadastroIndividualTransport();
		ficha.setUuidFicha("fci-2");
		// fci-2 names fci-1 as its originating form, so the origin column takes fci-1 instead of
		// the form's own uuid.
		ficha.setUuidFichaOriginadora("fci-1");
		ficha.setHeaderTransport(header());
		ficha.setIdentificacaoUsuarioCidadao(cidadao);
		// Gender identity 161 and disability 13, with the disability status true.
		ficha.setIdentidadeGeneroCidadao(161L);
		ficha.setStatusTemAlgumaDeficiencia(true);
		ficha.setDeficienciasCidadao(Collections.singletonList(13L));

		Map<String, Object> fato = extract(TipoDadoTranspEnum.CDS_CADASTRO_INDIVIDUAL, ficha, ExtractCadastroIndividualService.class, "tb_fat_cad_individual");

		assertEquals("fci-1", fato.get("nu_uuid_ficha_origem"));
		// Gender identity 161 becomes dimension key 2, and disability 13 sets the visual flag
		// only.
		assertEquals(2L, fato.get("co_dim_identidade_genero"));
		assertEquals(1, fato.get("st_deficiencia"));
		assertEquals(1, fato.get("st_defi_visual"));
		assertEquals(0, fato.get("st_defi_auditiva"));
		assertEquals(1, fato.get("st_processo_cidadao"));
		assertNotNull(fato.get("co_fat_cidadao_pec"));
		// The citizen and the family head resolve to two different citizen keys.
		assertNotEquals(fato.get("co_fat_cidadao_pec"), fato.get("co_fat_cidadao_pec_responsvl"));
	}

	@Test
	void dadoDeTipoSemExtracaoSaiDaFila() throws ETLException {
		// Type 15 is queued with an empty payload, so only its type decides the outcome here.
		Long id = queue(15L, new byte[0]);

		// Runs the general dispatch step rather than a form-specific one.
		run(ExtractDadoTranspService.class);

		Map<String, Object> linha = jdbc.queryForMap("select * from tb_relatorio_processamento where co_dado_transp = ?", id);
		// The row is marked processed, so it leaves the queue, yet it also carries the message
		// naming the type.
		assertEquals(1, linha.get("st_processamento"));
		assertEquals("Tipo de dado de transporte sem extração: 15", linha.get("ds_mensagem_erro"));
	}

	@Test
	void aFormThatDoesNotDecodeIsMarkedWithItsErrorAndThePageGoesOn() throws ETLException {
		// A payload cut off inside its JSON, queued first so the broken form comes before the good
		// one in the same run.
		Long id = queue(TipoDadoTranspEnum.CDS_FICHA_COMPLEMENTAR_ZIKA_MICROCEFALIA.getId(), "{\"uuidFicha\": ".getBytes(StandardCharsets.UTF_8));
		FichaComplementarZikaMicrocefaliaTransport ficha = new FichaComplementarZikaMicrocefaliaTransport();
		ficha.setUuidFicha("fc-2");
		ficha.setHeaderTransport(header());
		// A well-formed form of the same type, uuid fc-2, which must still be extracted after the
		// failure.
		queue(TipoDadoTranspEnum.CDS_FICHA_COMPLEMENTAR_ZIKA_MICROCEFALIA.getId(), processor.serialize(ficha));

		run(ExtractFichaComplementarService.class);

		// queryForObject needs exactly one row, so this proves only fc-2 landed in the fact.
		assertEquals("fc-2", jdbc.queryForObject("select nu_uuid_ficha from tb_fat_complementar", String.class));
		String erro = jdbc.queryForObject("select ds_mensagem_erro from tb_relatorio_processamento where co_dado_transp = ?", String.class, id);
		// The broken form's own processing row holds the decode error.
		assertTrue(erro.contains("não pode ser lido"), erro);
	}

	/**
	 * Single-lotação header used by every form here except the eligibility one.
	 */
	private static UnicaLotacaoHeaderTransport header() {
		UnicaLotacaoHeaderTransport header = new UnicaLotacaoHeaderTransport();
		header.setProfissionalCNS("700000000000001");
		header.setCboCodigo_2002("225142");
		header.setCnes("1234567");
		header.setIne("0000012345");
		header.setCodigoIbgeMunicipio("4205407");
		header.setDataAtendimento(DIA);
		return header;
	}

	/**
	 * Bare lotação with CNS, CBO and CNES, for the eligibility form's principal and shared
	 * lotações.
	 */
	private static LotacaoHeaderTransport lotacao(String cns) {
		LotacaoHeaderTransport lotacao = new LotacaoHeaderTransport();
		lotacao.setProfissionalCNS(cns);
		lotacao.setCboCodigo_2002("225142");
		lotacao.setCnes("1234567");
		return lotacao;
	}

}
