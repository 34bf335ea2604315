/*
 * Recomputes family data for household registration records whose family tree is marked
 * CALCULAR_ARVORE. pages lists the key of every household record not refused and splits the keys
 * into pages. For each key, process loads the household's family rows, each joined to its
 * responsible citizen, found by CNS or else by CPF. It then hands each run of rows sharing time
 * and nuUuidFicha to four injected collaborators in a fixed order. After each run, household and
 * citizen rows read as CALCULAR_ARVORE are set to CALCULADO, and the page's single
 * ReportEtlContextImpl is flushed at the end.
 */
package br.gov.alnovex.report.business.impl.etl.transform.familia;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.context.ReportEtlContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlChannelContext;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlContextImpl;
import br.gov.alnovex.report.business.impl.etl.core.CollectionPagedProcessor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomFamilia;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomiciliar;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadao;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatFamilia;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.util.Record;

import com.mysema.query.Tuple;
import com.mysema.query.types.expr.BooleanExpression;
import com.mysema.query.types.path.NumberPath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.inject.Inject;

import org.apache.commons.lang3.builder.CompareToBuilder;
import org.apache.commons.lang3.time.StopWatch;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Stateless bean exposed through a local view of its own class. As a CollectionPagedProcessor it
 * builds pages of DTOPage keys in pages, handles one page per process call, and reports a page's
 * size through pageWeight.
 */
@Stateless
@Local(ProcessaFichaCadastroDomiciliarFamilias.class)
public class ProcessaFichaCadastroDomiciliarFamilias implements CollectionPagedProcessor<Collection<ProcessaFichaCadastroDomiciliarFamilias.DTOPage>> {

	static private final Logger log = LoggerFactory.getLogger(ProcessaFichaCadastroDomiciliarFamilias.class);

	/**
	 * Second alias of the citizen table, so loadPage can join that table twice: the default alias
	 * matches by CNS and this one by CPF. CONDITION_PROCESSO and atualizarStProcessoFamilia read
	 * both aliases.
	 */
	static private final QTbFatCidadao tbFatCidadaoCpf = new QTbFatCidadao("cidadaoCpf");

	// the household record or the responsible citizen (by CNS or CPF) still needs the family tree calculated
	static final private BooleanExpression CONDITION_PROCESSO = QTbFatCadDomiciliar.tbFatCadDomiciliar.stProcessoFamilia.eq(FamiliaControleProcessamentoArvoreConstants.CALCULAR_ARVORE)
			.or(QTbFatCidadao.tbFatCidadao.stProcessoFamilia.eq(FamiliaControleProcessamentoArvoreConstants.CALCULAR_ARVORE)
					.or(tbFatCidadaoCpf.stProcessoFamilia.eq(FamiliaControleProcessamentoArvoreConstants.CALCULAR_ARVORE)));

	/**
	 * Passed, together with this processor, to getProcessorPageSize when pages decides where to
	 * close a page.
	 */
	static final private int BATCH_SIZE = 10;

	/**
	 * Alias paths naming the coalesced citizen columns in loadPage's projection, and tuples are
	 * read back through these same objects, as CO_SEQ_FAT_CIDADAO and ST_PROCESSO_FAMILIA are in
	 * atualizarStProcessoFamilia. Each value comes from the CNS-matched citizen, or from the
	 * CPF-matched one when the CNS join found no row.
	 */
	public static final NumberPath<Long> CO_SEQ_FAT_CIDADAO = new NumberPath<Long>(Long.class, "coSeqFatCidadaoAlias");
	public static final NumberPath<Integer> ST_MUDOU = new NumberPath<Integer>(Integer.class, "stMudouAlias");
	public static final NumberPath<Integer> ST_RESPONSAVEL_FAMILIAR = new NumberPath<Integer>(Integer.class, "stResponsavelFamiliarAlias");
	public static final NumberPath<Integer> ST_VIVO = new NumberPath<Integer>(Integer.class, "stVivoAlias");
	public static final NumberPath<Integer> ST_PROCESSO_FAMILIA = new NumberPath<Integer>(Integer.class, "stProcessoFamiliaAlias");
	public static final NumberPath<Long> CO_DIM_TEMPO = new NumberPath<Long>(Long.class, "coDimTempoAlias");
	public static final NumberPath<Long> CO_DIM_TEMPO_VALDD_EQUIPE = new NumberPath<Long>(Long.class, "coDimTempoValddEquipeAlias");

	/**
	 * Used for the key listing, the per-household query and the flag updates, and shared with the
	 * ReportEtlContextImpl built in process.
	 */
	@Inject
	private SQLContext sqlContext;

	/**
	 * Handed to each ReportEtlContextImpl created in process.
	 */
	@Inject
	ReportEtlCachContext reportEtlCachContext;

	/**
	 * This and the three collaborators below are called by processarFichas in a fixed order for
	 * each group of rows.
	 */
	@Inject
	ProcessaFamiliaPeriodos processaFamiliaPeriodos;

	@Inject
	ProcessarFamiliaComDomicilio processarFamiliaFichasRetroativas;

	@Inject
	ProcessarFamiliaCidadaoVivoMorto processarFamiliaCidadaoVivoMorto;

	@Inject
	ProcessarFamiliaCidadaoUnicoTerritorio processarFamiliaCidadaoUnicoTerritorio;

	/**
	 * Runs in a new transaction, suspending any current one. It lists every household record with
	 * stRecusaCadastro 0, ordered by time and then id. The CALCULAR_ARVORE filter is left to
	 * loadPage, so a key with nothing to calculate simply yields no rows later.
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public Collection<Collection<DTOPage>> pages(ReportEtlChannelContext context) throws ETLException {
		List<Tuple> result = sqlContext.newQuery().from(QTbFatCadDomiciliar.tbFatCadDomiciliar)

				.where(QTbFatCadDomiciliar.tbFatCadDomiciliar.stRecusaCadastro.eq(0)).orderBy(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempo.asc(),
						QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar.asc()).list(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempo, QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar);

		List<Collection<DTOPage>> pages = new LinkedList<Collection<DTOPage>>();
		int countPage = 0;
		List<DTOPage> pageIn = new LinkedList<DTOPage>();
		for (Tuple tuple : result) {
			DTOPage page = new DTOPage();
			page.coDimTempo = tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempo);
			page.coSeqFatCadDomiciliar = tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar);
			pageIn.add(page);
			// The tuple is added to pageIn before the test. Once the counter passes the configured
			// size, the page is stored and a fresh list and counter are started.
			if (countPage++ > context.getProcessorPageSize(this, BATCH_SIZE)) {
				pages.add(pageIn);
				pageIn = new LinkedList<DTOPage>();
				countPage = 0;
			}
		}

		// Keeps the trailing partial page. An empty query result gives an empty page list.
		if (!pageIn.isEmpty()) {
			pages.add(pageIn);
		}

		return pages;
	}

	/**
	 * Loads the rows of one household record, which must match both DTOPage fields and not be
	 * refused, with one row per family entry. A responsible citizen matches by CNS or by CPF only
	 * if it has the same health unit and team, a team validity time at or after the family's time,
	 * and a time before the family's validity time. CONDITION_PROCESSO keeps a row when the
	 * household or either matched citizen is marked CALCULAR_ARVORE, so an unmarked household
	 * returns rows only for marked citizens.
	 */
	private List<Tuple> loadPage(DTOPage page) {

		// Rows are ordered by time and nuUuidFicha first, which process relies on to find adjacent
		// groups. The raw CPF citizen id and flag are projected beside the coalesced ones, so both
		// matched citizens can be marked.
		List<Tuple> result = sqlContext.newQuery().from(QTbFatCadDomiciliar.tbFatCadDomiciliar).leftJoin(QTbFatCadDomFamilia.tbFatCadDomFamilia)
				.on(QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar.eq(QTbFatCadDomFamilia.tbFatCadDomFamilia.coFatCadDomiciliar)).leftJoin(QTbFatCidadao.tbFatCidadao)
				.on(QTbFatCadDomFamilia.tbFatCadDomFamilia.nuCnsResponsavel.eq(QTbFatCidadao.tbFatCidadao.nuCns).and(QTbFatCadDomFamilia.tbFatCadDomFamilia.coDimUnidadeSaude.eq(QTbFatCidadao.tbFatCidadao.coDimUnidadeSaude))
						.and(QTbFatCadDomFamilia.tbFatCadDomFamilia.coDimEquipe.eq(QTbFatCidadao.tbFatCidadao.coDimEquipe)).and(QTbFatCidadao.tbFatCidadao.coDimTempoValddEquipe.goe(QTbFatCadDomFamilia.tbFatCadDomFamilia.coDimTempo))
						.and(QTbFatCidadao.tbFatCidadao.coDimTempo.lt(QTbFatCadDomFamilia.tbFatCadDomFamilia.coDimTempoValidade))).leftJoin(tbFatCidadaoCpf)
				.on(QTbFatCadDomFamilia.tbFatCadDomFamilia.nuCpfResponsavel.eq(tbFatCidadaoCpf.nuCpfCidadao).and(QTbFatCadDomFamilia.tbFatCadDomFamilia.coDimUnidadeSaude.eq(tbFatCidadaoCpf.coDimUnidadeSaude))
						.and(QTbFatCadDomFamilia.tbFatCadDomFamilia.coDimEquipe.eq(tbFatCidadaoCpf.coDimEquipe)).and(tbFatCidadaoCpf.coDimTempoValddEquipe.goe(QTbFatCadDomFamilia.tbFatCadDomFamilia.coDimTempo))
						.and(tbFatCidadaoCpf.coDimTempo.lt(QTbFatCadDomFamilia.tbFatCadDomFamilia.coDimTempoValidade)))

				.where(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempo.eq(page.coDimTempo).and(QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar.eq(page.coSeqFatCadDomiciliar))
						.and(QTbFatCadDomiciliar.tbFatCadDomiciliar.stRecusaCadastro.eq(0)).

						and(CONDITION_PROCESSO))
				.orderBy(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempo.asc(), QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFicha.asc(), QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFichaOrigem.asc(),
						QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimUnidadeSaude.asc(), QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimEquipe.asc(),

						QTbFatCadDomFamilia.tbFatCadDomFamilia.nuCpfResponsavel.asc(), QTbFatCadDomFamilia.tbFatCadDomFamilia.nuCnsResponsavel.asc(),
						QTbFatCidadao.tbFatCidadao.coDimTempo.coalesce(tbFatCidadaoCpf.coDimTempo).asc(), QTbFatCidadao.tbFatCidadao.nuUuidFicha.coalesce(tbFatCidadaoCpf.nuUuidFicha).asc())
				.list(

						QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar, QTbFatCadDomiciliar.tbFatCadDomiciliar.stProcessoFamilia, QTbFatCadDomFamilia.tbFatCadDomFamilia.coSeqFatCadDomFamilia,

						QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFicha, QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFichaOrigem,

						QTbFatCidadao.tbFatCidadao.coSeqFatCidadao.coalesce(tbFatCidadaoCpf.coSeqFatCidadao).as(CO_SEQ_FAT_CIDADAO),

						QTbFatCidadao.tbFatCidadao.stMudou.coalesce(tbFatCidadaoCpf.stMudou).as(ST_MUDOU),

						QTbFatCidadao.tbFatCidadao.stResponsavelFamiliar.coalesce(tbFatCidadaoCpf.stResponsavelFamiliar).as(ST_RESPONSAVEL_FAMILIAR),

						QTbFatCidadao.tbFatCidadao.stVivo.coalesce(tbFatCidadaoCpf.stVivo).as(ST_VIVO),

						QTbFatCidadao.tbFatCidadao.stProcessoFamilia.coalesce(tbFatCidadaoCpf.stProcessoFamilia).as(ST_PROCESSO_FAMILIA),

						tbFatCidadaoCpf.coSeqFatCidadao, tbFatCidadaoCpf.stProcessoFamilia,

						QTbFatCadDomFamilia.tbFatCadDomFamilia.stMudou,

						QTbFatCadDomFamilia.tbFatCadDomFamilia.stRecusaCadastro,

						QTbFatCadDomFamilia.tbFatCadDomFamilia.nuCpfResponsavel,

						QTbFatCadDomFamilia.tbFatCadDomFamilia.nuCnsResponsavel,

						QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimMunicipio, QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimUnidadeSaude, QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimEquipe,
						QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempo, QTbFatCadDomFamilia.tbFatCadDomFamilia.coDimTempoValidade,

						QTbFatCidadao.tbFatCidadao.coDimTempo.coalesce(tbFatCidadaoCpf.coDimTempo).as(CO_DIM_TEMPO), QTbFatCidadao.tbFatCidadao.coDimTempoValddEquipe.coalesce(tbFatCidadaoCpf.coDimTempoValddEquipe).as(CO_DIM_TEMPO_VALDD_EQUIPE));
		return result;
	}

	/**
	 * Runs in a new transaction, independent of the caller's. One ReportEtlContextImpl serves all
	 * households of the page and is flushed once at the end; the result is always true.
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public boolean process(ReportEtlChannelContext context, Collection<DTOPage> page) throws ETLException {

		StopWatch stopWatch = new StopWatch();
		stopWatch.start();

		ReportEtlContextImpl reportEtlContext = new ReportEtlContextImpl(sqlContext, reportEtlCachContext);

		QueryProcessoFichaComparator comparator = new QueryProcessoFichaComparator();

		for (DTOPage dtoPage : page) {
			List<Tuple> list = loadPage(dtoPage);

			List<Tuple> tuples = new LinkedList<Tuple>();
			// tupleOld starts null and the comparator turns null into a key with null fields. So a
			// first row with a non-null time or form id starts a group, and processarFichas skips
			// the empty list handed over then.
			Tuple tupleOld = null;

			for (Tuple tuple : list) {
				// A row whose time or nuUuidFicha differs from the current group's first row
				// closes that group. Example: keys (5,a), (5,a), (5,b) give one group of two and
				// one of one.
				if (comparator.compare(tuple, tupleOld) != 0) {
					processarFichas(reportEtlContext, tuples);
					tuples = new ArrayList<>();
					tupleOld = tuple; // first tuple of the new group
				}

				tuples.add(tuple);
			}

			// process the last group of tuples
			processarFichas(reportEtlContext, tuples);
		}

		// Called once, after every household of the page has been handed through the shared
		// context to the collaborators.
		reportEtlContext.flush();

		return true;
	}

	/**
	 * The weight is the number of household keys in the page. No database work is done, so it runs
	 * with any current transaction suspended.
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public Long pageWeight(ReportEtlChannelContext context, Collection<DTOPage> page) {
		return new Long(page.size());
	}

	/**
	 * Handles one group of rows sharing time and nuUuidFicha, and an empty group returns before
	 * any step. The period step returns family records, which are sorted and then fed to the
	 * vivo/morto and single-territory steps; the retroactive step works on the raw rows. Flags
	 * switch to CALCULADO only after all four steps.
	 */
	private void processarFichas(ReportEtlContext reportEtlContext, List<Tuple> tuplesProcess) {
		if (tuplesProcess.isEmpty()) {
			return;
		}

		List<Record> familias = processaFamiliaPeriodos.processaFichaCadastroDomiciliar(reportEtlContext, tuplesProcess);

		processarFamiliaFichasRetroativas.processaFichaCadastroDomiciliar(reportEtlContext, tuplesProcess);

		// Orders families by coDimTempo ascending, with null records placed last, before the two
		// steps that take the family list.
		familias.sort((o1, o2) -> {
			if (o1 == o2) {
				return 0;
			}
			if (o1 == null) {
				return 1;
			}
			if (o2 == null) {
				return -1;
			}
			return o1.get(QTbFatFamilia.tbFatFamilia.coDimTempo).compareTo(o2.get(QTbFatFamilia.tbFatFamilia.coDimTempo));
		});

		processarFamiliaCidadaoVivoMorto.processaFichaCadastroDomiciliar(reportEtlContext, familias);

		processarFamiliaCidadaoUnicoTerritorio.processaFichaCadastroDomiciliar(reportEtlContext, familias);

		atualizarStProcessoFamilia(tuplesProcess);
	}

	/**
	 * Switches to CALCULADO only the ids whose flag was read as CALCULAR_ARVORE. The citizen id is
	 * the coalesced one, and the CPF citizen is also updated when its own flag was read as
	 * CALCULAR_ARVORE. The same id can repeat across family rows, which the IN list tolerates.
	 */
	private void atualizarStProcessoFamilia(List<Tuple> tuplesProcess) {

		List<Long> coSeqFatCadDomiciliars = new LinkedList<Long>();
		List<Long> coSeqFatCidadaos = new LinkedList<Long>();

		for (Tuple tuple : tuplesProcess) {

			Long coSeqFatCadDomiciliar = tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar);

			if (coSeqFatCadDomiciliar != null) {

				// The flag value read by the query decides, so a household selected only through a
				// marked citizen keeps its own flag.
				boolean tbFatCadDomiciliarStProcessoFamilia = FamiliaControleProcessamentoArvoreConstants.CALCULAR_ARVORE.compareTo(tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.stProcessoFamilia)) == 0;

				if (tbFatCadDomiciliarStProcessoFamilia) {
					coSeqFatCadDomiciliars.add(coSeqFatCadDomiciliar);
				}
			}

			Long coSeqFatCidadao = tuple.get(CO_SEQ_FAT_CIDADAO);

			if (coSeqFatCidadao != null) {

				boolean tbFatCidadaoStProcessoFamilia = FamiliaControleProcessamentoArvoreConstants.CALCULAR_ARVORE.compareTo(tuple.get(ST_PROCESSO_FAMILIA)) == 0;

				if (tbFatCidadaoStProcessoFamilia) {
					coSeqFatCidadaos.add(coSeqFatCidadao);
				}
			}

			Long coSeqFatCidadaoCpf = tuple.get(tbFatCidadaoCpf.coSeqFatCidadao);

			if (coSeqFatCidadaoCpf != null && FamiliaControleProcessamentoArvoreConstants.CALCULAR_ARVORE.compareTo(tuple.get(tbFatCidadaoCpf.stProcessoFamilia)) == 0) {
				coSeqFatCidadaos.add(coSeqFatCidadaoCpf);
			}
		}

		// Each update is skipped when its id list is empty, so no statement with an empty IN list
		// is run.
		if (!coSeqFatCadDomiciliars.isEmpty()) {

			sqlContext.update(QTbFatCadDomiciliar.tbFatCadDomiciliar).set(QTbFatCadDomiciliar.tbFatCadDomiciliar.stProcessoFamilia, FamiliaControleProcessamentoArvoreConstants.CALCULADO)
					.where(QTbFatCadDomiciliar.tbFatCadDomiciliar.coSeqFatCadDomiciliar.in(coSeqFatCadDomiciliars)).execute();
		}

		if (!coSeqFatCidadaos.isEmpty()) {

			sqlContext.update(QTbFatCidadao.tbFatCidadao).set(QTbFatCidadao.tbFatCidadao.stProcessoFamilia, FamiliaControleProcessamentoArvoreConstants.CALCULADO)
					.where(QTbFatCidadao.tbFatCidadao.coSeqFatCidadao.in(coSeqFatCidadaos)).execute();
		}
	}

	/**
	 * Groups tuples by household time and nuUuidFicha alone; no other column affects the result.
	 */
	class QueryProcessoFichaComparator implements Comparator<Tuple> {

		@Override
		public int compare(Tuple o1, Tuple o2) {
			return tuple2Dto(o1).compareTo(tuple2Dto(o2));
		}

		/**
		 * A null tuple yields a key with both fields null, so compare never passes null to
		 * compareTo.
		 */
		public QueryProcessoFichaDTO tuple2Dto(Tuple tuple) {
			QueryProcessoFichaDTO dto = new QueryProcessoFichaDTO();
			if (tuple != null) {
				dto.coDimTempo = tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimTempo);
				dto.nuUuidFicha = tuple.get(QTbFatCadDomiciliar.tbFatCadDomiciliar.nuUuidFicha);
			}
			return dto;
		}

	}

	/**
	 * Sort key for a tuple. CompareToBuilder compares time first and nuUuidFicha only on a tie,
	 * placing a null field before a non-null one; comparing against a null object returns 1.
	 */
	class QueryProcessoFichaDTO implements Comparable<QueryProcessoFichaDTO> {

		Long coDimTempo;
		String nuUuidFicha;

		@Override
		public int compareTo(QueryProcessoFichaDTO o) {
			if (o == null) {
				return 1;
			}
			return new CompareToBuilder().append(coDimTempo, o.coDimTempo).append(nuUuidFicha, o.nuUuidFicha).toComparison();
		}

	}

	/**
	 * Key of one household record, filled for each row in pages and matched on both fields by
	 * loadPage.
	 */
	static public class DTOPage {
		Long coDimTempo;
		Long coSeqFatCadDomiciliar;
	}

}
