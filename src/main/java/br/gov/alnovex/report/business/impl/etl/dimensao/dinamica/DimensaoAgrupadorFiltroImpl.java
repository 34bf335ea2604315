/*
 * Fills a grouping-filter dimension table with the distinct combinations of municipality, health
 * unit, team, professional, CBO and, for some sources, microarea keys found in fourteen fact
 * tables, and pages through the stored microareas for a report selector. getNormalizes hands out
 * fourteen normalize services. Each is an anonymous subclass that fills a BaseTables descriptor
 * with one fact table's key columns and passes it to insertValues. insertValues builds a single
 * INSERT ... SELECT that groups the fact rows, skips combinations already in the dimension and
 * numbers new rows from the key column's sequence. loadMicroareas reads the same dimension back
 * with optional text, CNES and team filters, a fixed ordering and paging.
 */
package br.gov.alnovex.report.business.impl.etl.dimensao.dinamica;

import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimEquipe.tbDimEquipe;
import static br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimUnidadeSaude.tbDimUnidadeSaude;

import br.gov.braretro.persistence.utils.QueryUtils;
import br.gov.braretro.query.QueryDomainConverter;
import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.NormalizeService;
import br.gov.alnovex.report.business.api.etl.dimensao.dinamica.DimensaoAgrupadorFiltro;
import br.gov.alnovex.report.common.api.relatorios.MicroareaRelatorioSeletor;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimAgrupadorFiltro;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendimentoDomiciliar;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendimentoIndividual;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendimentoOdonto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtvddColetivaExt;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtvddColetivaInt;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAvaliacaoElegibilidade;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomiciliar;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadIndividual;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatComplementar;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatMarcaConsumoAlimnt;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatProcedAtend;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatProcedimento;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatVacinacao;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatVisitaDomiciliar;
import br.gov.bradebex.esus.sql.QueryDslSqlHelper;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.ufsc.bridge.data.command.querydsl.sql.SqlDslQueryCommand;
import br.ufsc.bridge.data.command.querydsl.sql.SqlQueryCommandExecutor;
import br.ufsc.bridge.data.command.querydsl.strategy.ResultStrategy;
import br.ufsc.bridge.data.domain.PageResult;
import br.ufsc.bridge.data.domain.PageSpec;

import com.mysema.query.Tuple;
import com.mysema.query.sql.RelationalPathBase;
import com.mysema.query.sql.SQLQuery;
import com.mysema.query.sql.SQLSubQuery;
import com.mysema.query.support.Expressions;
import com.mysema.query.types.Expression;
import com.mysema.query.types.Ops;
import com.mysema.query.types.Path;
import com.mysema.query.types.expr.BooleanExpression;
import com.mysema.query.types.expr.CaseBuilder;
import com.mysema.query.types.expr.StringOperation;
import com.mysema.query.types.path.NumberPath;
import com.mysema.query.types.path.SimplePath;
import com.mysema.query.types.path.StringPath;
import com.mysema.query.types.query.ListSubQuery;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless bean whose normalize services are instance fields created with the bean, so every one
 * of them writes through the same injected sqlContext.
 */
@Stateless
public class DimensaoAgrupadorFiltroImpl implements DimensaoAgrupadorFiltro {

	private static final Logger log = LoggerFactory.getLogger(DimensaoAgrupadorFiltroImpl.class);

	/**
	 * Shared by insertValues for the INSERT ... SELECT and by loadMicroareas for the paged read;
	 * it must be injected before either runs.
	 */
	@Inject
	SQLContext sqlContext;

	/**
	 * Builds a new list on each call, but the entries are the same field instances every time.
	 * Because each service skips combinations already in the dimension, running them in this order
	 * and then again adds nothing the first run already inserted.
	 */
	@Override
	public List<NormalizeService> getNormalizes() {
		final List<NormalizeService> normalizeServices = new ArrayList<NormalizeService>();
		normalizeServices.add(fatAtendimentoDomiciliar);
		normalizeServices.add(fatAtividadeColetivaExterna);
		normalizeServices.add(fatAtividadeColetivaInterna);
		normalizeServices.add(fatCadDomiciliar);
		normalizeServices.add(fatCadIncividual);
		normalizeServices.add(fatComplementar);
		normalizeServices.add(fatFichaProcedConsldds);
		normalizeServices.add(fatFichaProcedimentos);
		normalizeServices.add(fatMarcaConsumoAlimnt);
		normalizeServices.add(fatoAtendimentoIndividual);
		normalizeServices.add(fatoAtendimentoOdonto);
		normalizeServices.add(fatVisitaDomiciliar);
		normalizeServices.add(fatVacinacao);
		normalizeServices.add(fatAvaliacaoElegibilidade);
		return normalizeServices;
	}

	/**
	 * Adapts the insert-only work to NormalizeService. normalize always returns false and
	 * resetDimensao always returns true, whatever the number of rows inserted; any ETLException
	 * can only come from unchecked code inside insertFatValues, since it declares none.
	 */
	public static abstract class DimensaoAgrupadorNormalize implements NormalizeService {

		@Override
		public boolean normalize() throws ETLException {
			insertFatValues();
			return false;
		}

		@Override
		public boolean resetDimensao() throws ETLException {
			return true;
		}

		/**
		 * Implementations must fill a BaseTables with one fact table and its key columns and then
		 * call insertValues; a column left null is dropped from the insert, the existence check
		 * and the grouping.
		 */
		public abstract void insertFatValues();

	}




	/**
	 * Uses the five Long key columns only, so nuMicroArea stays null and microarea plays no part
	 * in this table's combinations.
	 */
	private DimensaoAgrupadorNormalize fatMarcaConsumoAlimnt = new DimensaoAgrupadorNormalize() {

		@Override
		public void insertFatValues() {
			BaseTables table = new BaseTables();
			table.table = QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt;
			table.coDimMunicipio = QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.coDimMunicipio;
			table.coDimUnidadeSaude = QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.coDimUnidadeSaude;
			table.coDimEquipe = QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.coDimEquipe;
			table.coDimProfissional = QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.coDimProfissional;
			table.coDimCbo = QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt.coDimCbo;
			insertValues(table);
		}
	};
	private DimensaoAgrupadorNormalize fatComplementar = new DimensaoAgrupadorNormalize() {

		@Override
		public void insertFatValues() {
			BaseTables table = new BaseTables();
			table.table = QTbFatComplementar.tbFatComplementar;
			table.coDimMunicipio = QTbFatComplementar.tbFatComplementar.coDimMunicipio;
			table.coDimUnidadeSaude = QTbFatComplementar.tbFatComplementar.coDimUnidadeSaude;
			table.coDimEquipe = QTbFatComplementar.tbFatComplementar.coDimEquipe;
			table.coDimProfissional = QTbFatComplementar.tbFatComplementar.coDimProfissional;
			table.coDimCbo = QTbFatComplementar.tbFatComplementar.coDimCbo;
			insertValues(table);
		}
	};
	/**
	 * Takes the key columns whose generated names carry the suffix 1 (coDimUnidadeSaude1 and the
	 * rest) rather than the unsuffixed ones.
	 */
	private DimensaoAgrupadorNormalize fatAtendimentoDomiciliar = new DimensaoAgrupadorNormalize() {

		@Override
		public void insertFatValues() {
			BaseTables table = new BaseTables();
			table.table = QTbFatAtendimentoDomiciliar.tbFatAtendimentoDomiciliar;
			table.coDimMunicipio = QTbFatAtendimentoDomiciliar.tbFatAtendimentoDomiciliar.coDimMunicipio;
			table.coDimUnidadeSaude = QTbFatAtendimentoDomiciliar.tbFatAtendimentoDomiciliar.coDimUnidadeSaude1;
			table.coDimEquipe = QTbFatAtendimentoDomiciliar.tbFatAtendimentoDomiciliar.coDimEquipe1;
			table.coDimProfissional = QTbFatAtendimentoDomiciliar.tbFatAtendimentoDomiciliar.coDimProfissional1;
			table.coDimCbo = QTbFatAtendimentoDomiciliar.tbFatAtendimentoDomiciliar.coDimCbo1;
			insertValues(table);
		}
	};
	/**
	 * One of three sources that also sets nuMicroArea, so its combinations are six columns wide
	 * and differ from those of the five-column sources even when the other keys match.
	 */
	private DimensaoAgrupadorNormalize fatCadIncividual = new DimensaoAgrupadorNormalize() {

		@Override
		public void insertFatValues() {
			BaseTables table = new BaseTables();
			table.table = QTbFatCadIndividual.tbFatCadIndividual;
			table.coDimMunicipio = QTbFatCadIndividual.tbFatCadIndividual.coDimMunicipio;
			table.coDimUnidadeSaude = QTbFatCadIndividual.tbFatCadIndividual.coDimUnidadeSaude;
			table.coDimEquipe = QTbFatCadIndividual.tbFatCadIndividual.coDimEquipe;
			table.coDimProfissional = QTbFatCadIndividual.tbFatCadIndividual.coDimProfissional;
			table.coDimCbo = QTbFatCadIndividual.tbFatCadIndividual.coDimCbo;
			table.nuMicroArea = QTbFatCadIndividual.tbFatCadIndividual.nuMicroArea;
			insertValues(table);
		}
	};

	/**
	 * Also sets nuMicroArea, giving six-column combinations like the individual registration
	 * source.
	 */
	private DimensaoAgrupadorNormalize fatCadDomiciliar = new DimensaoAgrupadorNormalize() {

		@Override
		public void insertFatValues() {
			BaseTables table = new BaseTables();
			table.table = QTbFatCadDomiciliar.tbFatCadDomiciliar;
			table.coDimMunicipio = QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimMunicipio;
			table.coDimUnidadeSaude = QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimUnidadeSaude;
			table.coDimEquipe = QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimEquipe;
			table.coDimProfissional = QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimProfissional;
			table.coDimCbo = QTbFatCadDomiciliar.tbFatCadDomiciliar.coDimCbo;
			table.nuMicroArea = QTbFatCadDomiciliar.tbFatCadDomiciliar.nuMicroArea;
			insertValues(table);
		}
	};

	/**
	 * Like the home-care source, reads the suffixed key columns of its fact table.
	 */
	private DimensaoAgrupadorNormalize fatoAtendimentoIndividual = new DimensaoAgrupadorNormalize() {

		@Override
		public void insertFatValues() {
			BaseTables table = new BaseTables();
			table.table = QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual;
			table.coDimMunicipio = QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coDimMunicipio;
			table.coDimUnidadeSaude = QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coDimUnidadeSaude1;
			table.coDimEquipe = QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coDimEquipe1;
			table.coDimProfissional = QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coDimProfissional1;
			table.coDimCbo = QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual.coDimCbo1;

			insertValues(table);
		}
	};

	/**
	 * Reads the suffixed key columns, so unit, team, professional and CBO come from the columns
	 * named with 1.
	 */
	private DimensaoAgrupadorNormalize fatoAtendimentoOdonto = new DimensaoAgrupadorNormalize() {

		@Override
		public void insertFatValues() {
			BaseTables table = new BaseTables();
			table.table = QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto;
			table.coDimMunicipio = QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimMunicipio;
			table.coDimUnidadeSaude = QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimUnidadeSaude1;
			table.coDimEquipe = QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimEquipe1;
			table.coDimProfissional = QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimProfissional1;
			table.coDimCbo = QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto.coDimCbo1;
			insertValues(table);
		}
	};

	/**
	 * Five-column source with no microarea.
	 */
	private DimensaoAgrupadorNormalize fatAtividadeColetivaExterna = new DimensaoAgrupadorNormalize() {

		@Override
		public void insertFatValues() {
			BaseTables table = new BaseTables();
			table.table = QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt;
			table.coDimMunicipio = QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.coDimMunicipio;
			table.coDimUnidadeSaude = QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.coDimUnidadeSaude;
			table.coDimEquipe = QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.coDimEquipe;
			table.coDimProfissional = QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.coDimProfissional;
			table.coDimCbo = QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt.coDimCbo;
			insertValues(table);
		}
	};

	/**
	 * Five-column source with no microarea, built the same way as the external collective activity
	 * one.
	 */
	private DimensaoAgrupadorNormalize fatAtividadeColetivaInterna = new DimensaoAgrupadorNormalize() {

		@Override
		public void insertFatValues() {
			BaseTables table = new BaseTables();
			table.table = QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt;
			table.coDimMunicipio = QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.coDimMunicipio;
			table.coDimUnidadeSaude = QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.coDimUnidadeSaude;
			table.coDimEquipe = QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.coDimEquipe;
			table.coDimProfissional = QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.coDimProfissional;
			table.coDimCbo = QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt.coDimCbo;
			insertValues(table);
		}
	};

	/**
	 * Five-column source reading the procedure-attendance fact table.
	 */
	private DimensaoAgrupadorNormalize fatFichaProcedimentos = new DimensaoAgrupadorNormalize() {

		@Override
		public void insertFatValues() {
			BaseTables table = new BaseTables();
			table.table = QTbFatProcedAtend.tbFatProcedAtend;
			table.coDimMunicipio = QTbFatProcedAtend.tbFatProcedAtend.coDimMunicipio;
			table.coDimUnidadeSaude = QTbFatProcedAtend.tbFatProcedAtend.coDimUnidadeSaude;
			table.coDimEquipe = QTbFatProcedAtend.tbFatProcedAtend.coDimEquipe;
			table.coDimProfissional = QTbFatProcedAtend.tbFatProcedAtend.coDimProfissional;
			table.coDimCbo = QTbFatProcedAtend.tbFatProcedAtend.coDimCbo;
			insertValues(table);
		}
	};

	/**
	 * Five-column source reading the consolidated procedure fact table.
	 */
	private DimensaoAgrupadorNormalize fatFichaProcedConsldds = new DimensaoAgrupadorNormalize() {

		@Override
		public void insertFatValues() {
			BaseTables table = new BaseTables();
			table.table = QTbFatProcedimento.tbFatProcedimento;
			table.coDimMunicipio = QTbFatProcedimento.tbFatProcedimento.coDimMunicipio;
			table.coDimUnidadeSaude = QTbFatProcedimento.tbFatProcedimento.coDimUnidadeSaude;
			table.coDimEquipe = QTbFatProcedimento.tbFatProcedimento.coDimEquipe;
			table.coDimProfissional = QTbFatProcedimento.tbFatProcedimento.coDimProfissional;
			table.coDimCbo = QTbFatProcedimento.tbFatProcedimento.coDimCbo;
			insertValues(table);
		}
	};
	/**
	 * Third source that sets nuMicroArea, so its combinations include microarea.
	 */
	private DimensaoAgrupadorNormalize fatVisitaDomiciliar = new DimensaoAgrupadorNormalize() {

		@Override
		public void insertFatValues() {
			BaseTables table = new BaseTables();
			table.table = QTbFatVisitaDomiciliar.tbFatVisitaDomiciliar;
			table.coDimMunicipio = QTbFatVisitaDomiciliar.tbFatVisitaDomiciliar.coDimMunicipio;
			table.coDimUnidadeSaude = QTbFatVisitaDomiciliar.tbFatVisitaDomiciliar.coDimUnidadeSaude;
			table.coDimEquipe = QTbFatVisitaDomiciliar.tbFatVisitaDomiciliar.coDimEquipe;
			table.coDimProfissional = QTbFatVisitaDomiciliar.tbFatVisitaDomiciliar.coDimProfissional;
			table.coDimCbo = QTbFatVisitaDomiciliar.tbFatVisitaDomiciliar.coDimCbo;
			table.nuMicroArea = QTbFatVisitaDomiciliar.tbFatVisitaDomiciliar.nuMicroArea;
			insertValues(table);
		}
	};

	/**
	 * Five-column source reading the vaccination fact table.
	 */
	private DimensaoAgrupadorNormalize fatVacinacao = new DimensaoAgrupadorNormalize() {

		@Override
		public void insertFatValues() {
			BaseTables table = new BaseTables();
			table.table = QTbFatVacinacao.tbFatVacinacao;
			table.coDimMunicipio = QTbFatVacinacao.tbFatVacinacao.coDimMunicipio;
			table.coDimUnidadeSaude = QTbFatVacinacao.tbFatVacinacao.coDimUnidadeSaude;
			table.coDimEquipe = QTbFatVacinacao.tbFatVacinacao.coDimEquipe;
			table.coDimProfissional = QTbFatVacinacao.tbFatVacinacao.coDimProfissional;
			table.coDimCbo = QTbFatVacinacao.tbFatVacinacao.coDimCbo;
			insertValues(table);
		}
	};

	/**
	 * Reads the suffixed key columns of the eligibility-assessment fact table.
	 */
	private DimensaoAgrupadorNormalize fatAvaliacaoElegibilidade = new DimensaoAgrupadorNormalize() {

		@Override
		public void insertFatValues() {
			BaseTables table = new BaseTables();
			table.table = QTbFatAvaliacaoElegibilidade.tbFatAvaliacaoElegibilidade;
			table.coDimMunicipio = QTbFatAvaliacaoElegibilidade.tbFatAvaliacaoElegibilidade.coDimMunicipio;
			table.coDimUnidadeSaude = QTbFatAvaliacaoElegibilidade.tbFatAvaliacaoElegibilidade.coDimUnidadeSaude1;
			table.coDimEquipe = QTbFatAvaliacaoElegibilidade.tbFatAvaliacaoElegibilidade.coDimEquipe1;
			table.coDimProfissional = QTbFatAvaliacaoElegibilidade.tbFatAvaliacaoElegibilidade.coDimProfissional1;
			table.coDimCbo = QTbFatAvaliacaoElegibilidade.tbFatAvaliacaoElegibilidade.coDimCbo1;
			insertValues(table);
		}
	};

	/**
	 * Describes one fact table for insertValues: the table path plus the key columns to copy.
	 * coDimUnidadeSaude must always be set, because insertValues dereferences it without a null
	 * check when it builds the row filter; the other key columns may be null.
	 */
	class BaseTables {
		RelationalPathBase<?> table;
		NumberPath<Long> coDimMunicipio;
		NumberPath<Long> coDimUnidadeSaude;
		NumberPath<Long> coDimEquipe;
		NumberPath<Long> coDimProfissional;
		NumberPath<Long> coDimCbo;
		StringPath nuMicroArea;


	}


	/**
	 * Insere na tabela de agrupador filtro as combinacoes de colunas do fato
	 * que ainda nao existem nela, usando um insert com select em vez de
	 * verificar registro a registro.
	 */
	private void insertValues(BaseTables dto){
		// Correlated subquery over the dimension; each present key column adds an equality between
		// the dimension column and the fact column, so it finds a dimension row with the same
		// combination.
		SQLSubQuery sqlSubQuery = new SQLSubQuery().from(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro);
		// Alias of the grouped derived table; the outer select reads its columns by the names
		// given with as(), which must match these path names exactly.
		final SimplePath<Void> PATH_SUB = Expressions.path(Void.class, "sub");
		final List<Expression<?>> pathInsertAgrupadorFiltro = new ArrayList<Expression<?>>();
		final List<Expression<?>> pathsRefSubSelect = new ArrayList<Expression<?>>();
		// The sequence-backed key goes first in both the insert column list and the outer select
		// list, so the key column and nextval line up at position 0.
		pathInsertAgrupadorFiltro.add(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.coSeqDimAgrupadorFiltro);
		pathsRefSubSelect.add(QueryDslSqlHelper.nextValue(TableColumnSequences.sequenceOfColumn(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.coSeqDimAgrupadorFiltro)));
		// columnsSelectNotExists gives the existence subquery its select list;
		// columnsSelectForInsert and columnsSelectForGroupBy are the derived table's projection
		// and grouping.
		final List<Expression<?>> columnsSelectNotExists = new ArrayList<Expression<?>>();
		final List<Expression<?>> columnsSelectForInsert = new ArrayList<Expression<?>>();
		final List<Expression<?>> columnsSelectForGroupBy = new ArrayList<Expression<?>>();
		// Each key block appends to all five lists in the same order, keeping insert column i
		// paired with outer select item i. For fatCadDomiciliar all six blocks run, giving seven
		// insert columns (sequence, municipality, unit, team, professional, CBO, microarea) and
		// seven select items (nextval and six sub.* references).
		if(dto.coDimMunicipio!=null){
			sqlSubQuery = sqlSubQuery.where(dto.coDimMunicipio.eq(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.coDimMunicipio));
			columnsSelectNotExists.add(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.coDimMunicipio);
			columnsSelectForInsert.add(dto.coDimMunicipio.as("coDimMunicipio"));
			columnsSelectForGroupBy.add(dto.coDimMunicipio);
			pathsRefSubSelect.add(Expressions.path(Long.class, PATH_SUB, "coDimMunicipio"));
			pathInsertAgrupadorFiltro.add(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.coDimMunicipio);
		}
		// Same pattern for the health unit column; this is the only column also used in the
		// derived table's filter.
		if(dto.coDimUnidadeSaude!=null){
			sqlSubQuery = sqlSubQuery.where(dto.coDimUnidadeSaude.eq(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.coDimUnidadeSaude));
			columnsSelectNotExists.add(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.coDimUnidadeSaude);
			columnsSelectForInsert.add(dto.coDimUnidadeSaude.as("coDimUnidadeSaude"));
			columnsSelectForGroupBy.add(dto.coDimUnidadeSaude);
			pathsRefSubSelect.add(Expressions.path(Long.class, PATH_SUB, "coDimUnidadeSaude"));
			pathInsertAgrupadorFiltro.add(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.coDimUnidadeSaude);
		}
		if(dto.coDimEquipe!=null){
			sqlSubQuery = sqlSubQuery.where(dto.coDimEquipe.eq(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.coDimEquipe));
			columnsSelectNotExists.add(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.coDimEquipe);
			columnsSelectForInsert.add(dto.coDimEquipe.as("coDimEquipe"));
			columnsSelectForGroupBy.add(dto.coDimEquipe);
			pathsRefSubSelect.add(Expressions.path(Long.class, PATH_SUB, "coDimEquipe"));
			pathInsertAgrupadorFiltro.add(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.coDimEquipe);
		}
		if(dto.coDimProfissional!=null){
			sqlSubQuery = sqlSubQuery.where(dto.coDimProfissional.eq(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.coDimProfissional));
			columnsSelectNotExists.add(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.coDimProfissional);
			columnsSelectForInsert.add(dto.coDimProfissional.as("coDimProfissional"));
			columnsSelectForGroupBy.add(dto.coDimProfissional);
			pathsRefSubSelect.add(Expressions.path(Long.class, PATH_SUB, "coDimProfissional"));
			pathInsertAgrupadorFiltro.add(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.coDimProfissional);
		}
		if(dto.coDimCbo!=null){
			sqlSubQuery = sqlSubQuery.where(dto.coDimCbo.eq(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.coDimCbo));
			columnsSelectNotExists.add(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.coDimCbo);
			columnsSelectForInsert.add(dto.coDimCbo.as("coDimCbo"));
			columnsSelectForGroupBy.add(dto.coDimCbo);
			pathsRefSubSelect.add(Expressions.path(Long.class, PATH_SUB, "coDimCbo"));
			pathInsertAgrupadorFiltro.add(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.coDimCbo);
		}
		// Only the three microarea sources reach this block. For the other sources nuMicroArea is
		// neither compared nor inserted.
		if(dto.nuMicroArea!=null){
			sqlSubQuery = sqlSubQuery.where(dto.nuMicroArea.eq(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.nuMicroArea));
			columnsSelectNotExists.add(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.nuMicroArea);
			columnsSelectForInsert.add(dto.nuMicroArea.as("nuMicroArea"));
			columnsSelectForGroupBy.add(dto.nuMicroArea);
			pathsRefSubSelect.add(Expressions.path(Long.class, PATH_SUB, "nuMicroArea"));
			pathInsertAgrupadorFiltro.add(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.nuMicroArea);
		}
		// NOT EXISTS is true only when no dimension row matches the whole combination; which
		// columns the subquery selects does not affect the result, it only needs a select list.
		final BooleanExpression notExists = sqlSubQuery.list(columnsSelectNotExists.toArray(new Expression[columnsSelectNotExists.size()])).notExists();
		// Derived table: fact rows whose unit key is not 1 and whose combination is absent from
		// the dimension, grouped on the chosen columns so each combination appears once however
		// many fact rows share it.
		final ListSubQuery<Tuple> subTable = new SQLSubQuery().from(dto.table)
			.where(dto.coDimUnidadeSaude.ne(1l).and(notExists))
			.groupBy(columnsSelectForGroupBy.toArray(new Expression[columnsSelectForGroupBy.size()]))
			.list(columnsSelectForInsert.toArray(new Expression[columnsSelectForInsert.size()]));
		// Wrapping the grouped rows lets the sequence value be taken once per distinct
		// combination; the outer select has nextval first and then the aliased columns.
		final ListSubQuery<Tuple> subFatCadDomiciliarValues = new SQLSubQuery().from(subTable.as(PATH_SUB))
			.list(pathsRefSubSelect.toArray(new Expression[pathsRefSubSelect.size()]));
		// The execute result is the number of rows inserted, which is used only in the debug
		// message below.
		final long numberInsertRecords = sqlContext.insert(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro)
			.columns(pathInsertAgrupadorFiltro.toArray(new Path[pathInsertAgrupadorFiltro.size()]))
			.select(subFatCadDomiciliarValues)
			.execute();
		// The guard avoids building the message string when debug logging is off.
		if(log.isDebugEnabled()){
			log.debug("Insert in table "+QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro.getTableName()+
					",  "+numberInsertRecords+" records of table "+dto.table.getTableName());
		}
	}

	/**
	 * Converts the selector into a page spec, runs the query through the paging executor and wraps
	 * the page content and total in a PageDTO.
	 */
	public PageDTO<String> loadMicroareas(final MicroareaRelatorioSeletor seletor){
		final PageSpec pageSpec = QueryDomainConverter.toPageSpec(seletor);
		PageResult<String> result = new SqlQueryCommandExecutor(sqlContext)
						.executeQueryPaging(new SqlDslQueryCommand<MicroareaRelatorioSeletor, String>(){

					@Override
					public void query(SQLQuery sqlQuery) {
						sqlQuery.from(tbDimAgrupadorFiltro);
						// The general filter matches microarea text with a LIKE pattern produced
						// by the diacritic-removing helper.
						if(seletor.hasFiltroGeral()){
							sqlQuery.where(tbDimAgrupadorFiltro.nuMicroArea.like(QueryUtils.likeRemoveDiacritics(seletor.getFiltroGeral())));
						}
						// With a CNES given, joins the health unit dimension on its sequence key
						// and keeps only the unit with that CNES number.
						if(seletor.hasCnes()){
							sqlQuery.join(tbDimUnidadeSaude).on(tbDimUnidadeSaude.coSeqDimUnidadeSaude.eq(tbDimAgrupadorFiltro.coDimUnidadeSaude))
									.where(tbDimUnidadeSaude.nuCnes.eq(seletor.getCnes()));
						}
						// With a team code given, joins the team dimension on its sequence key and
						// keeps only the team with that code; this can combine with the CNES join.
						if(seletor.hasCodigoEquipe()){
							sqlQuery.join(tbDimEquipe).on(tbDimEquipe.coSeqDimEquipe.eq(tbDimAgrupadorFiltro.coDimEquipe))
									.where(tbDimEquipe.nuIne.eq(seletor.getCodigoEquipe()));
						}
						// Excludes rows with no microarea, such as those from the five-column
						// sources.
						sqlQuery.where(tbDimAgrupadorFiltro.nuMicroArea.isNotNull());
						// Sort key: "FA" maps to "0" and "--" to "1", and any other value to "2"
						// followed by the value. "FA" therefore comes first, "--" second and the
						// rest in text order, for example "01" as "201" before "10" as "210".
						sqlQuery.orderBy(new CaseBuilder()
							.when(tbDimAgrupadorFiltro.nuMicroArea.eq("FA")).then("0")
							.when(tbDimAgrupadorFiltro.nuMicroArea.eq("--")).then("1")
							.otherwise(StringOperation.create(Ops.CONCAT, Expressions.constant("2"), tbDimAgrupadorFiltro.nuMicroArea)).asc());
						// Grouping on the microarea returns each value once; the ordering uses
						// only the grouped column, so it is valid alongside the grouping.
						sqlQuery.groupBy(tbDimAgrupadorFiltro.nuMicroArea);
					}

					// Both strategy methods project only nuMicroArea, so each page item is a
					// microarea string.
					public ResultStrategy<String, SQLQuery> result() {
						return new ResultStrategy<String, SQLQuery>() {

							@Override
							public List<String> list(SQLQuery query) {
								return query.list(tbDimAgrupadorFiltro.nuMicroArea);
							}

							@Override
							public String uniqueResult(SQLQuery query) {
								return query.uniqueResult(tbDimAgrupadorFiltro.nuMicroArea);
							}
						};
					}
				}, pageSpec, seletor);
		// Page number and size come from the spec built from the selector, and the total comes
		// from the executor's result.
		return new PageDTO<String>(result.getContent(), pageSpec.getPageNumber(), pageSpec.getPageSize(),
                result.getTotal());
	}
}
