/*
 * Checks that each attendance-type form, serialised here and queued as the ETL would find it,
 * becomes its fact row, its child rows and one row of tb_fat_fichas. Most tests build a transport
 * object and hand it to the inherited extract helper. That helper queues the form, runs the step
 * and returns the single fact row, and the test then checks flags, pipe-wrapped filters and
 * dimension keys. The PEC and shared-care tests queue and run directly, because their rows carry
 * another form type or take the error path. Before each test, clear empties every table the steps
 * write, so single-row queries keep holding.
 */
package br.gov.alnovex.report.business.impl.etl.extract;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.bradebex.esus.cds.transport.dto.atendimentodomiciliar.FichaAtendimentoDomiciliarChildTransport;
import br.gov.bradebex.esus.cds.transport.dto.atendimentodomiciliar.FichaAtendimentoDomiciliarMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.atendimentoindividual.FichaAtendimentoIndividualChildTransport;
import br.gov.bradebex.esus.cds.transport.dto.atendimentoindividual.FichaAtendimentoIndividualMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.atendimentoodontologico.FichaAtendimentoOdontologicoChildTransport;
import br.gov.bradebex.esus.cds.transport.dto.atendimentoodontologico.FichaAtendimentoOdontologicoMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.atendimentoodontologico.ProcedimentoQuantidadeTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.LotacaoHeaderTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.LotacaoTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.MedicoesTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.OutrosSiaTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.ProblemaCondicaoTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.SolicitacaoOciTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.UnicaLotacaoHeaderTransport;
import br.gov.bradebex.esus.cds.transport.dto.common.VariasLotacoesHeaderTransport;
import br.gov.bradebex.esus.cds.transport.dto.cuidadocompartilhado.CuidadoCompartilhadoTransport;
import br.gov.bradebex.esus.cds.transport.dto.vacinacao.FichaVacinacaoChildTransport;
import br.gov.bradebex.esus.cds.transport.dto.vacinacao.FichaVacinacaoMasterTransport;
import br.gov.bradebex.esus.cds.transport.dto.vacinacao.VacinaRowTransport;
import br.gov.bradebex.esus.cds.vcurrent.transport.dto.pec.EsusPecAtendimentoTransport;
import br.gov.bradebex.esus.transport.model.res.enums.TipoDadoTranspEnum;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The attendance extracts (individual, dental, home care, vaccination), the PEC attendance that
 * carries them and the shared care: a queued form (JSON made here) lands in its fact table and its
 * child tables, and in the general fichas fact.
 */
class ExtractAtendimentosTest extends ExtractTestSupport {

	/**
	 * Runs before every test. The single-row queries here and in extract fail when more than one
	 * row is found, so rows left by an earlier test would break them. Child tables are emptied
	 * before the fact they refer to, and the manufacturer table is reset because the vaccination
	 * test seeds it.
	 */
	@BeforeEach
	void clear() {
		jdbc.execute("delete from tb_relatorio_processamento; delete from tb_dado_transp; delete from tb_fat_fichas; "
				+ "delete from tb_fat_atd_ind_problemas; delete from tb_fat_atd_ind_procedimentos; delete from tb_fat_solicitacao_oci; "
				+ "delete from tb_fat_atendimento_individual; delete from tb_fat_atend_odonto_proced; delete from tb_fat_atend_odonto_problemas; "
				+ "delete from tb_fat_atendimento_odonto; delete from tb_fat_atend_dom_proced; delete from tb_fat_atend_dom_prob_cond; "
				+ "delete from tb_fat_atendimento_domiciliar; delete from tb_fat_vacinacao_vacina; delete from tb_fat_vacinacao; "
				+ "delete from tb_fat_cuidado_compartilhado; delete from tb_imunobiologico_fabricante");
	}

	@Test
	void atendimentoIndividual() throws ETLException {
		// One problem coded by CIAP only and dated DIA, so its start-date key should come out as
		// 20240305.
		ProblemaCondicaoTransport problema = new ProblemaCondicaoTransport();
		problema.setCiap("T90");
		problema.setDataInicioProblema(DIA);
		// One exam listed with both markers S and A; its code is expected in the
		// requested-procedures filter.
		OutrosSiaTransport exame = new OutrosSiaTransport();
		exame.setCodigoExame("0202010473");
		exame.setSolicitadoAvaliado(Arrays.asList("S", "A"));
		SolicitacaoOciTransport oci = new SolicitacaoOciTransport();
		oci.setCodigoSigtap("0901010014");
		// Child attendance for the citizen: turno 1, conducts 1 and 5 and NASF 3 are set so the
		// matching flags can be checked, and only systolic pressure is filled in.
		FichaAtendimentoIndividualChildTransport atendimento = new FichaAtendimentoIndividualChildTransport();
		atendimento.setCnsCidadao("898001160660001");
		atendimento.setTurno(1L);
		atendimento.setProblemasCondicoes(Collections.singletonList(problema));
		atendimento.setOutrosSia(Collections.singletonList(exame));
		atendimento.setSolicitacoesOci(Collections.singletonList(oci));
		atendimento.setCondutas(Arrays.asList(1L, 5L));
		atendimento.setNasfs(Collections.singletonList(3L));
		// The measurements object must exist before the getter chain on the next line sets a value
		// on it.
		atendimento.setMedicoes(new MedicoesTransport());
		atendimento.getMedicoes().setPressaoArterialSistolica(130);
		FichaAtendimentoIndividualMasterTransport ficha = new FichaAtendimentoIndividualMasterTransport();
		ficha.setUuidFicha("fai-1");
		ficha.setHeaderTransport(header());
		ficha.setAtendimentosIndividuais(Collections.singletonList(atendimento));

		// Returns the only row of tb_fat_atendimento_individual, after extract has checked that
		// the queue ended clean and tb_fat_fichas got its row.
		Map<String, Object> fato = extract(TipoDadoTranspEnum.CDS_FICHA_ATENDIMENTO_INDIVIDUAL, ficha, ExtractAtendimentoIndividualService.class, "tb_fat_atendimento_individual");

		// The first and only attendance of the form is numbered 1.
		assertEquals(1, fato.get("nu_atendimento"));
		// Filter columns wrap each code in pipes, so one CIAP gives |T90|.
		assertEquals("|T90|", fato.get("ds_filtro_ciaps"));
		assertEquals("|0202010473|", fato.get("ds_filtro_proced_solicitados"));
		// Conduct 1 sets the scheduled-consultation flag and conduct 5 the CAPS referral. Conducts
		// not sent, such as urgency, are stored as 0 rather than null.
		assertEquals(1, fato.get("st_conduta_consulta_agendada"));
		assertEquals(1, fato.get("st_encaminhamento_caps"));
		assertEquals(0, fato.get("st_encaminhamento_urgencia"));
		// NASF entry 3 sets both the general NASF flag and the therapeutic-prescription flag.
		assertEquals(1, fato.get("st_nasf"));
		assertEquals(1, fato.get("st_nasf_prescricao_terapeutica"));
		// The Java type the column comes back as depends on the driver, so the value is read
		// through Number and compared as a short.
		assertEquals((short) 130, ((Number) fato.get("nu_pressao_sistolica")).shortValue());
		// The CNS sent on the attendance must resolve to a citizen key.
		assertNotNull(fato.get("co_fat_cidadao_pec"));
		Map<String, Object> problemaRow = jdbc.queryForMap("select * from tb_fat_atd_ind_problemas");
		// The problem row points back at the fact through its generated key, and its start date
		// becomes key 20240305 from DIA.
		assertEquals(fato.get("co_seq_fat_atd_ind"), problemaRow.get("co_fat_atd_ind"));
		assertEquals(20240305L, problemaRow.get("co_dim_data_inicio_problema"));
		// Looks the stored CIAP key up in its dimension to check that it resolves to the code
		// sent.
		assertEquals("T90", jdbc.queryForObject("select nu_ciap from tb_dim_ciap where co_seq_dim_ciap = ?", String.class, problemaRow.get("co_dim_ciap")));
		// Two procedure rows are expected for this fact, though only one exam code was sent, with
		// markers S and A.
		assertEquals(2, jdbc.queryForObject("select count(*) from tb_fat_atd_ind_procedimentos where co_fat_atd_ind = ?", Integer.class, fato.get("co_seq_fat_atd_ind")));
		// The OCI request gets its own fact row, carrying the form's uuid.
		assertEquals("fai-1", jdbc.queryForObject("select nu_uuid_ficha from tb_fat_solicitacao_oci", String.class));
	}

	@Test
	void atendimentoOdontologico() throws ETLException {
		// A procedure with quantity 3, which should reach the procedure child row unchanged.
		ProcedimentoQuantidadeTransport procedimento = new ProcedimentoQuantidadeTransport();
		procedimento.setCoMsProcedimento("0307010031");
		procedimento.setQuantidade(3);
		// Oral-health surveillance 3, supplies 1 and 3 and conduct 15 drive the flags asserted
		// below.
		FichaAtendimentoOdontologicoChildTransport atendimento = new FichaAtendimentoOdontologicoChildTransport();
		atendimento.setCnsCidadao("898001160660001");
		atendimento.setProcedimentosRealizados(Collections.singletonList(procedimento));
		atendimento.setVigilanciaEmSaudeBucal(Collections.singletonList(3L));
		atendimento.setFornecimento(Arrays.asList(1L, 3L));
		atendimento.setCondutas(Collections.singletonList(15L));
		FichaAtendimentoOdontologicoMasterTransport ficha = new FichaAtendimentoOdontologicoMasterTransport();
		ficha.setUuidFicha("fao-1");
		ficha.setHeaderTransport(header());
		ficha.setAtendimentosOdontologicos(Collections.singletonList(atendimento));

		Map<String, Object> fato = extract(TipoDadoTranspEnum.CDS_FICHA_ATENDIMENTO_ODONTOLOGICO, ficha, ExtractFichaAtendimentoOdontologicoService.class, "tb_fat_atendimento_odonto");

		assertEquals("|0307010031|", fato.get("ds_filtro_procedimentos"));
		// Surveillance 3 sets the tooth-pain flag. The supply list 1 and 3 sets dental floss but
		// not toothpaste, and conduct 15 sets treatment concluded.
		assertEquals(1, fato.get("st_vigil_dor_dente"));
		assertEquals(1, fato.get("st_fornecimento_fio_dental"));
		assertEquals(0, fato.get("st_fornecimento_creme_dental"));
		assertEquals(1, fato.get("st_conduta_tratamento_concluid"));
		Map<String, Object> proced = jdbc.queryForMap("select * from tb_fat_atend_odonto_proced");
		// The procedure row is linked to the dental fact through its generated key and keeps
		// quantity 3.
		assertEquals(fato.get("co_seq_fat_atd_odnt"), proced.get("co_fat_atd_odnt"));
		assertEquals(3, proced.get("qt_procedimentos"));
	}

	@Test
	void atendimentoDomiciliar() throws ETLException {
		// Problem coded by CID-10 only, with its own uuid and marked as evaluated.
		ProblemaCondicaoTransport problema = new ProblemaCondicaoTransport();
		problema.setCid10("I10");
		problema.setUuidProblema("problema-1");
		problema.setIsAvaliado(true);
		// Evaluated condition 1 and one procedure code are the inputs for the flags and child rows
		// below.
		FichaAtendimentoDomiciliarChildTransport atendimento = new FichaAtendimentoDomiciliarChildTransport();
		atendimento.setCnsCidadao("898001160660001");
		atendimento.setCondicoesAvaliadas(Collections.singletonList(1L));
		atendimento.setProcedimentos(Collections.singletonList("0301050074"));
		atendimento.setProblemasCondicoes(Collections.singletonList(problema));
		FichaAtendimentoDomiciliarMasterTransport ficha = new FichaAtendimentoDomiciliarMasterTransport();
		ficha.setUuidFicha("fad-1");
		ficha.setHeaderTransport(header());
		ficha.setAtendimentosDomiciliares(Collections.singletonList(atendimento));

		Map<String, Object> fato = extract(TipoDadoTranspEnum.CDS_FICHA_ATENDIMENTO_DOMICILIAR, ficha, ExtractAtendimentoDomiciliarService.class, "tb_fat_atendimento_domiciliar");

		// Condition 1 sets the bedridden flag; the homebound flag, not sent, stays 0.
		assertEquals(1, fato.get("st_condic_acamado"));
		assertEquals(0, fato.get("st_condic_domiciliado"));
		// The CID code fills the CID filter, since this problem has no CIAP.
		assertEquals("|I10|", fato.get("ds_filtro_cids"));
		// Generated fact key, used to check that both child tables point back at this fact.
		Object chave = fato.get("co_seq_fat_atend_domiciliar");
		assertEquals(1, jdbc.queryForObject("select count(*) from tb_fat_atend_dom_proced where co_fat_atend_domiciliar = ?", Integer.class, chave));
		Map<String, Object> problemaRow = jdbc.queryForMap("select * from tb_fat_atend_dom_prob_cond");
		assertEquals(chave, problemaRow.get("co_fat_atend_domiciliar"));
		assertEquals("problema-1", problemaRow.get("nu_uuid_problema"));
		// A true isAvaliado is stored as 1.
		assertEquals(1, problemaRow.get("st_avaliado"));
	}

	@Test
	void vacinacaoGuardaOFabricanteComoRegistrado() throws ETLException {
		// Seeds the manufacturer table with a name whose case differs from what the form sends, to
		// tell which spelling each column keeps.
		jdbc.update("insert into tb_imunobiologico_fabricante (co_seq_imunobiologico_fabrcnt, no_fabricante, st_ativo) values (1, 'Butantan', 1)");
		VacinaRowTransport vacina = new VacinaRowTransport();
		vacina.setImunobiologico(33L);
		vacina.setFabricante("BUTANTAN");
		vacina.setLote("L-1");
		// Traveller flag true, and one vaccine row with immunobiological 33, a manufacturer and a
		// lot.
		FichaVacinacaoChildTransport vacinacao = new FichaVacinacaoChildTransport();
		vacinacao.setCnsCidadao("898001160660001");
		vacinacao.setViajante(true);
		vacinacao.setVacinas(Collections.singletonList(vacina));
		FichaVacinacaoMasterTransport ficha = new FichaVacinacaoMasterTransport();
		ficha.setUuidFicha("fv-1");
		// Vaccination takes the single-lotação header rather than the multi-lotação one the other
		// forms here use.
		ficha.setHeaderTransport(unicaLotacao());
		ficha.setVacinacoes(Collections.singletonList(vacinacao));

		Map<String, Object> fato = extract(TipoDadoTranspEnum.CDS_FICHA_VACINACAO, ficha, ExtractFichaVacinacaoService.class, "tb_fat_vacinacao");

		assertEquals(1, fato.get("st_viajante"));
		// The fact's filter keeps the manufacturer as the form sent it, in upper case.
		assertEquals("|BUTANTAN|", fato.get("ds_filtro_fabricante"));
		Map<String, Object> vacinaRow = jdbc.queryForMap("select * from tb_fat_vacinacao_vacina");
		assertEquals(fato.get("co_seq_fat_vacinacao"), vacinaRow.get("co_fat_vacinacao"));
		// The vaccine row instead stores the name as spelt in the seeded table, so the lookup
		// matched despite the case difference.
		assertEquals("Butantan", vacinaRow.get("no_fabricante"));
		assertEquals("L-1", vacinaRow.get("no_lote"));
		// No previous-record marker was sent, so the flag is 0.
		assertEquals(0, vacinaRow.get("st_registro_anterior"));
	}

	@Test
	void atendimentoDoPecComDuasFichas() throws ETLException {
		// Individual attendance with only the citizen's CNS, under uuid pec-fai.
		FichaAtendimentoIndividualChildTransport individual = new FichaAtendimentoIndividualChildTransport();
		individual.setCnsCidadao("898001160660001");
		FichaAtendimentoIndividualMasterTransport fai = new FichaAtendimentoIndividualMasterTransport();
		fai.setUuidFicha("pec-fai");
		fai.setHeaderTransport(header());
		fai.setAtendimentosIndividuais(Collections.singletonList(individual));
		// Vaccination with one bare vaccine row, under uuid pec-fv.
		FichaVacinacaoChildTransport vacinacao = new FichaVacinacaoChildTransport();
		vacinacao.setCnsCidadao("898001160660001");
		VacinaRowTransport vacina = new VacinaRowTransport();
		vacina.setImunobiologico(33L);
		vacinacao.setVacinas(Collections.singletonList(vacina));
		FichaVacinacaoMasterTransport fv = new FichaVacinacaoMasterTransport();
		fv.setUuidFicha("pec-fv");
		fv.setHeaderTransport(unicaLotacao());
		fv.setVacinacoes(Collections.singletonList(vacinacao));
		// Both forms travel inside one PEC attendance, queued under the PEC type rather than their
		// own types.
		EsusPecAtendimentoTransport pec = new EsusPecAtendimentoTransport();
		pec.setFichaAtendimentoIndividual(fai);
		pec.setFichaVacinacao(fv);
		// Queued and run directly instead of through extract, whose checks expect the form's own
		// type on the rows.
		queue(TipoDadoTranspEnum.ESUS_PEC_ATENDIMENTO.getId(), processor.serialize(pec));

		run(ExtractPecAtendimentoService.class);

		Long pecTipo = TipoDadoTranspEnum.ESUS_PEC_ATENDIMENTO.getId();
		// No queue row may be left unprocessed or carrying an error message.
		assertEquals(0, jdbc.queryForObject("select count(*) from tb_relatorio_processamento where st_processamento <> 1 or ds_mensagem_erro is not null", Integer.class));
		// Each embedded form's fact row takes the PEC type as its form type, not the
		// individual-attendance or vaccination type.
		assertEquals(pecTipo, jdbc.queryForObject("select co_dim_tipo_ficha from tb_fat_atendimento_individual where nu_uuid_ficha = 'pec-fai'", Long.class));
		assertEquals(pecTipo, jdbc.queryForObject("select co_dim_tipo_ficha from tb_fat_vacinacao where nu_uuid_ficha = 'pec-fv'", Long.class));
		// The vaccine child row carries the PEC type as well.
		assertEquals(pecTipo, jdbc.queryForObject("select co_dim_tipo_ficha from tb_fat_vacinacao_vacina", Long.class));
		// One tb_fat_fichas row per embedded form, both under the PEC type.
		assertEquals(2, jdbc.queryForObject("select count(*) from tb_fat_fichas where co_dim_tipo_ficha = ?", Integer.class, pecTipo));
	}

	@Test
	void cuidadoCompartilhado() throws ETLException {
		// The evolution and executant lotações share CNS ending 001, while the requester's ends
		// 002.
		CuidadoCompartilhadoTransport cuidado = new CuidadoCompartilhadoTransport();
		cuidado.setUuidEvolucao("evolucao-1");
		cuidado.setUuidCuidadoCompartilhado("cuidado-1");
		cuidado.setLotacaoEvolucao(lotacao("700000000000001"));
		cuidado.setSolicitante(lotacao("700000000000002"));
		cuidado.setExecutante(lotacao("700000000000001"));
		cuidado.setDataEvolucao(DIA);
		cuidado.setCondutaEvolucao(1L);
		cuidado.setCnsCidadao("898001160660001");
		cuidado.setCiap("K86");
		// Origin form type 4 is expected back unchanged in nu_tp_dado_transp_ficha_origem.
		cuidado.setTpDadoTranspFichaOrigem(4);
		queue(TipoDadoTranspEnum.ESUS_PEC_CUIDADO_COMPARTILHADO.getId(), processor.serialize(cuidado));

		run(ExtractPecCuidadoCompartilhadoService.class);

		assertEquals(0, jdbc.queryForObject("select count(*) from tb_relatorio_processamento where st_processamento <> 1 or ds_mensagem_erro is not null", Integer.class));
		Map<String, Object> fato = jdbc.queryForMap("select * from tb_fat_cuidado_compartilhado");
		assertEquals("cuidado-1", fato.get("nu_uuid_cuidado"));
		// Because the evolution's professional is the executant, the executant flag is 1 and the
		// two professional keys match.
		assertEquals(1, fato.get("st_is_executante"));
		assertEquals(4L, fato.get("nu_tp_dado_transp_ficha_origem"));
		// The evolution date gives time key 20240305. No turno is set on the transport, yet turno
		// key 2 is expected.
		assertEquals(20240305L, fato.get("co_dimensao_tempo"));
		assertEquals(2L, fato.get("co_dimensao_turno"));
		assertNotNull(fato.get("co_fato_cidadao_pec"));
		assertEquals(fato.get("co_dim_profissional_evolucao"), fato.get("co_dim_profissional_executante"));
		// The shared-care ficha row takes the evolution uuid, not the shared-care uuid.
		assertEquals("evolucao-1", jdbc.queryForObject("select nu_uuid_ficha from tb_fat_fichas", String.class));
	}

	@Test
	void cuidadoCompartilhadoSemMunicipioFicaComOErro() throws ETLException {
		// Only an evolution uuid and an empty lotação, so there is no municipality code.
		CuidadoCompartilhadoTransport cuidado = new CuidadoCompartilhadoTransport();
		cuidado.setUuidEvolucao("evolucao-2");
		cuidado.setLotacaoEvolucao(new LotacaoTransport());
		// The queue id is kept so this form's processing row can be found afterwards.
		Long id = queue(TipoDadoTranspEnum.ESUS_PEC_CUIDADO_COMPARTILHADO.getId(), processor.serialize(cuidado));

		run(ExtractPecCuidadoCompartilhadoService.class);

		// The failing form writes no tb_fat_fichas row.
		assertEquals(0, jdbc.queryForObject("select count(*) from tb_fat_fichas", Integer.class));
		String erro = jdbc.queryForObject("select ds_mensagem_erro from tb_relatorio_processamento where co_dado_transp = ?", String.class, id);
		// The error message names the evolution uuid, so the failing form can be traced.
		assertTrue(erro.contains("evolucao-2"), erro);
	}

	/**
	 * Multi-lotação header shared by the attendance forms: a principal lotação with professional
	 * CNS, CBO, CNES and INE, plus municipality and date DIA.
	 */
	private static VariasLotacoesHeaderTransport header() {
		LotacaoHeaderTransport lotacao = new LotacaoHeaderTransport();
		lotacao.setProfissionalCNS("700000000000001");
		lotacao.setCboCodigo_2002("225142");
		lotacao.setCnes("1234567");
		lotacao.setIne("0000012345");
		VariasLotacoesHeaderTransport header = new VariasLotacoesHeaderTransport();
		header.setLotacaoFormPrincipal(lotacao);
		header.setCodigoIbgeMunicipio("4205407");
		header.setDataAtendimento(DIA);
		return header;
	}

	/**
	 * Single-lotação header with the same professional, CBO, CNES, municipality and date but no
	 * INE, used for vaccination.
	 */
	private static UnicaLotacaoHeaderTransport unicaLotacao() {
		UnicaLotacaoHeaderTransport header = new UnicaLotacaoHeaderTransport();
		header.setProfissionalCNS("700000000000001");
		header.setCboCodigo_2002("225142");
		header.setCnes("1234567");
		header.setCodigoIbgeMunicipio("4205407");
		header.setDataAtendimento(DIA);
		return header;
	}

	/**
	 * Plain lotação for shared care, taking the CNS so the evolution, requester and executant can
	 * differ by professional alone.
	 */
	private static LotacaoTransport lotacao(String cns) {
		LotacaoTransport lotacao = new LotacaoTransport();
		lotacao.setCns(cns);
		lotacao.setCboCodigo_2002("225142");
		lotacao.setCnes("1234567");
		lotacao.setCodigoIbgeMunicipio("4205407");
		return lotacao;
	}

}
