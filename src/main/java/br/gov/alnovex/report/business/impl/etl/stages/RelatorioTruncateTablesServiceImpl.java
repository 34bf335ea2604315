/*
 * Empties the report ETL's fact, dimension and auxiliary tables in one batch and then clears the
 * ETL cache context. truncate picks the strategy from the configured database type: on PostgreSQL
 * each TRUNCATE carries CASCADE, on Oracle every foreign key found for the listed tables is
 * disabled first and re-enabled afterwards, and other database types get neither. getTables is the
 * single source of the table list, feeding the truncate batch, the lookup of the failed table and
 * the foreign-key map. Each statement-running method takes a connection from the injected provider
 * and runs its SQL through one Statement.
 */
package br.gov.alnovex.report.business.impl.etl.stages;

import br.gov.alnovex.report.business.api.etl.ETLException;
import br.gov.alnovex.report.business.api.etl.ETLRolbackException;
import br.gov.alnovex.report.business.impl.etl.context.ReportEtlCachContext;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimAgrupadorFiltro;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCatmat;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCbo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCiap;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCid;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimCidadaoPecGrupo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimEquipe;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimEspecialidade;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimFormaFarmaceutica;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimGrupoCbo;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimInep;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimMunicipio;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProcedimento;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimProfissional;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimUf;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimUnidadeSaude;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbDimVinculacaoEquipes;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbEtlAuxiliarNumber;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtdIndEncaminhamentos;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtdIndExames;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtdIndMedicamentos;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtdIndProblemas;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtdIndProcedimentos;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendDomProbCond;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendDomProced;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendOdontoEncaminham;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendOdontoExames;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendOdontoMedicament;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendOdontoProblemas;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendOdontoProced;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendimentoDomiciliar;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendimentoIndividual;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtendimentoOdonto;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtividadeColetiva;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtvddColetivaExt;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtvddColetivaInt;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtvddColetivaPart;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAtvddColetivaPropart;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatAvaliacaoElegibilidade;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomFamilia;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadDomiciliar;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCadIndividual;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadao;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoPec;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCidadaoTerritorio;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCnslddoCiddoFaiCid;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatComplementar;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFad;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFai;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFao;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFci;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFp;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatConsolidadoCidadaoFvd;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatCuidadoCompartilhado;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatFamilia;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatFamiliaTerritorio;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatFichas;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatIvcf;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatMarcaConsumoAlimnt;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatOpAcompanhamentoIdosa;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatProcedAtend;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatProcedAtendProced;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatProcedimento;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatRelOpCrianca;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatRelOpGestante;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatRelOpRiscoCardio;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatSolicitacaoOci;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatVacinacao;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatVacinacaoVacina;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbFatVisitaDomiciliar;
import br.gov.bradebex.esus.sql.ConnectionProviderFactory;
import br.gov.bradebex.esus.sql.QAllForeignKeysHelper;
import br.gov.bradebex.esus.user.services.ErpConstants;
import br.ufsc.bridge.pec.backend.integration.enums.DatabaseType;

import com.mysema.query.sql.RelationalPath;

import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.inject.Inject;

import org.apache.commons.lang3.time.StopWatch;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Stateless EJB whose local view is the class itself. Apart from the static logger, its state is
 * the two injected collaborators, so separate calls share nothing else.
 */
@Stateless
@Local(RelatorioTruncateTablesServiceImpl.class)
public class RelatorioTruncateTablesServiceImpl {

	private static final Logger log = LoggerFactory.getLogger(RelatorioTruncateTablesServiceImpl.class);
	/**
	 * Each method that runs SQL asks this provider for a connection and casts it to
	 * java.sql.Connection before creating its Statement.
	 */
	@Inject
	private ConnectionProviderFactory connectionProvider;
	/**
	 * Cleared only after a successful truncate; if truncation throws, the context keeps its
	 * contents.
	 */
	@Inject
	ReportEtlCachContext reportEtlCachContext;

	/**
	 * REQUIRES_NEW makes the truncation commit or roll back in its own transaction, apart from any
	 * transaction the caller has open.
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public void truncate() throws ETLException {
		final StopWatch stopWatch = new StopWatch();
		stopWatch.start();

		// At most one flag is set. PostgreSQL relies on CASCADE to get past referencing rows,
		// while Oracle disables the constraints instead. Any other database type gets a plain
		// TRUNCATE with its constraints left untouched.
		boolean isCascade = false;
		boolean isEnablesForeignKeys = false;
		if (ErpConstants.databaseType == DatabaseType.POSTGRES) {
			isCascade = true;
		} else if (ErpConstants.databaseType == DatabaseType.ORACLE) {
			isEnablesForeignKeys = true;
		}
		try {
			// The constraints must be disabled before the batch runs, because Oracle rejects a
			// TRUNCATE on a table that an enabled foreign key references.
			if (isEnablesForeignKeys) {
				enablesForeignKeys(Boolean.FALSE);
			}
			truncateTable(getTables(), isCascade);
			// Re-enabling runs only when the truncate batch succeeded; an exception from
			// truncateTable skips this step.
			if (isEnablesForeignKeys) {
				enablesForeignKeys(Boolean.TRUE);
			}

		} catch (SQLException e) {
			// Any SQL failure, whether from the constraint toggles or the truncates, is rethrown
			// as ETLRolbackException with the original as its cause. The cache clear and the
			// timing log below are then skipped.
			throw new ETLRolbackException(e.getMessage(), e);
		}
		reportEtlCachContext.clear();
		stopWatch.stop();
		log.info("Clear tables in " + stopWatch.toString());
	}

	/**
	 * Builds one ALTER statement for each foreign key of every listed table and sends them all in
	 * a single batch, visiting tables in table-name order because the map is a TablesMap. On
	 * Oracle, enable=false for table tb_a with key fk_b yields ALTER TABLE tb_a DISABLE CONSTRAINT
	 * fk_b. On PostgreSQL, enable=true yields ALTER TABLE tb_a ALTER CONSTRAINT fk_b NOT
	 * DEFERRABLE, and false yields the same with only DEFERRABLE. A table with no foreign keys
	 * adds no statement.
	 */
	public void enablesForeignKeys(boolean enable) throws SQLException {
		final String operationOracle = enable ? "ENABLE" : "DISABLE";
		final String operationPostgresql = enable ? "NOT" : "";
		try (Statement createStatement = ((Connection) connectionProvider.getProvider().get()).createStatement()) {

			for (Map.Entry<RelationalPath<?>, List<String>> entry : getTablesForeignKeys().entrySet()) {
				final RelationalPath<?> table = entry.getKey();
				final List<String> fks = entry.getValue();

				for (String fk : fks) {
					String sql = null;
					if (ErpConstants.databaseType == DatabaseType.POSTGRES) {
						sql = String.format("ALTER TABLE %s ALTER CONSTRAINT %s %s DEFERRABLE",
								table.getTableName(), fk, operationPostgresql);
					} else if (ErpConstants.databaseType == DatabaseType.ORACLE) {
						sql = String.format("ALTER TABLE %s %s CONSTRAINT %s", table.getTableName(), operationOracle, fk);
					}
					createStatement.addBatch(sql);
				}
			}
			createStatement.executeBatch();
		}
	}

	/**
	 * Queues one TRUNCATE per table, in list order, into a single batch and appends CASCADE when
	 * asked, for example TRUNCATE TABLE tb_x CASCADE. Each statement is logged at debug level as
	 * it is queued, before any of them runs.
	 */
	private void truncateTable(List<RelationalPath<?>> list, boolean cascade) throws SQLException {
		try (Statement createStatement = ((Connection) connectionProvider.getProvider().get()).createStatement()) {

			for (RelationalPath<?> relationalPath : list) {
				final String sql = "TRUNCATE TABLE " + relationalPath.getTableName() + (cascade ? " CASCADE " : "");
				createStatement.addBatch(sql);
				log.debug(sql);
			}
			createStatement.executeBatch();

		} catch (SQLException e) {
			// Only batch failures are given a table name; any other SQLException propagates
			// unchanged.
			if (e instanceof BatchUpdateException) {
				// For example, if the first two truncates succeed, getUpdateCounts has length 2
				// and get(2) names the third entry of getTables, QTbFatFamiliaTerritorio.
				final BatchUpdateException batchException = (BatchUpdateException) e;
				// the number of update counts points at the first failed statement of the batch
				throw new SQLException(
						"Erro ao executar truncate em: " + getTables().get(batchException.getUpdateCounts().length), e);
			} else {
				throw e;
			}
		}
	}

	/**
	 * Builds a fresh list on every call. Its order must stay stable, because truncateTable maps a
	 * batch position back to a table by indexing into a new copy of this list. Fact tables come
	 * first, then dimensions, then the auxiliary table. Listing a table twice makes
	 * getTablesForeignKeys throw, since TablesMap rejects a duplicate table name.
	 */
	private List<RelationalPath<?>> getTables() {
		List<RelationalPath<?>> tables = new LinkedList<>();
		tables.add(QTbFatIvcf.tbFatIvcf);
		tables.add(QTbFatSolicitacaoOci.tbFatSolicitacaoOci);
		tables.add(QTbFatFamiliaTerritorio.tbFatFamiliaTerritorio);
		tables.add(QTbFatCidadaoTerritorio.tbFatCidadaoTerritorio);
		tables.add(QTbFatAtendimentoIndividual.tbFatAtendimentoIndividual);
		tables.add(QTbFatAtdIndProblemas.tbFatAtdIndProblemas);
		tables.add(QTbFatAtdIndProcedimentos.tbFatAtdIndProcedimentos);
		tables.add(QTbFatAtdIndEncaminhamentos.tbFatAtdIndEncaminhamentos);
		tables.add(QTbFatAtdIndMedicamentos.tbFatAtdIndMedicamentos);
		tables.add(QTbFatAtdIndExames.tbFatAtdIndExames);
		tables.add(QTbFatAtendimentoDomiciliar.tbFatAtendimentoDomiciliar);
		tables.add(QTbFatAtendDomProced.tbFatAtendDomProced);
		tables.add(QTbFatAtendDomProbCond.tbFatAtendDomProbCond);
		tables.add(QTbFatAtendimentoOdonto.tbFatAtendimentoOdonto);
		tables.add(QTbFatAtendOdontoProced.tbFatAtendOdontoProced);
		tables.add(QTbFatAtendOdontoProblemas.tbFatAtendOdontoProblemas);
		tables.add(QTbFatAtendOdontoMedicament.tbFatAtendOdontoMedicament);
		tables.add(QTbFatAtendOdontoEncaminham.tbFatAtendOdontoEncaminham);
		tables.add(QTbFatAtendOdontoExames.tbFatAtendOdontoExames);
		tables.add(QTbFatAtividadeColetiva.tbFatAtividadeColetiva);
		tables.add(QTbFatAtvddColetivaExt.tbFatAtvddColetivaExt);
		tables.add(QTbFatAtvddColetivaInt.tbFatAtvddColetivaInt);
		tables.add(QTbFatAtvddColetivaPart.tbFatAtvddColetivaPart);
		tables.add(QTbFatAtvddColetivaPropart.tbFatAtvddColetivaPropart);
		tables.add(QTbFatFamilia.tbFatFamilia);
		tables.add(QTbFatCadDomiciliar.tbFatCadDomiciliar);
		tables.add(QTbFatCadDomFamilia.tbFatCadDomFamilia);
		tables.add(QTbFatCidadao.tbFatCidadao);
		tables.add(QTbFatCadIndividual.tbFatCadIndividual);
		tables.add(QTbFatComplementar.tbFatComplementar);
		tables.add(QTbFatProcedimento.tbFatProcedimento);
		tables.add(QTbFatProcedAtend.tbFatProcedAtend);
		tables.add(QTbFatProcedAtendProced.tbFatProcedAtendProced);
		tables.add(QTbFatFichas.tbFatFichas);
		tables.add(QTbFatMarcaConsumoAlimnt.tbFatMarcaConsumoAlimnt);
		tables.add(QTbFatVisitaDomiciliar.tbFatVisitaDomiciliar);
		tables.add(QTbFatAvaliacaoElegibilidade.tbFatAvaliacaoElegibilidade);
		tables.add(QTbFatVacinacao.tbFatVacinacao);
		tables.add(QTbFatVacinacaoVacina.tbFatVacinacaoVacina);
		tables.add(QTbFatCuidadoCompartilhado.tbFatCuidadoCompartilhado);
		tables.add(QTbFatConsolidadoCidadaoFai.tbFatConsolidadoCidadaoFai);
		tables.add(QTbFatConsolidadoCidadaoFci.tbFatConsolidadoCidadaoFci);
		tables.add(QTbFatConsolidadoCidadaoFp.tbFatConsolidadoCidadaoFp);
		tables.add(QTbFatConsolidadoCidadaoFvd.tbFatConsolidadoCidadaoFvd);
		tables.add(QTbFatConsolidadoCidadaoFao.tbFatConsolidadoCidadaoFao);
		tables.add(QTbFatConsolidadoCidadaoFad.tbFatConsolidadoCidadaoFad);
		tables.add(QTbFatCnslddoCiddoFaiCid.tbFatCnslddoCiddoFaiCid);
		tables.add(QTbFatRelOpCrianca.tbFatRelOpCrianca);
		tables.add(QTbFatRelOpGestante.tbFatRelOpGestante);
		tables.add(QTbFatRelOpRiscoCardio.tbFatRelOpRiscoCardio);
		tables.add(QTbFatOpAcompanhamentoIdosa.tbFatOpAcompanhamentoIdosa);
		tables.add(QTbDimCidadaoPecGrupo.tbDimCidadaoPecGrupo);

		tables.add(QTbFatCidadaoPec.tbFatCidadaoPec);
		tables.add(QTbDimAgrupadorFiltro.tbDimAgrupadorFiltro);
		tables.add(QTbDimEquipe.tbDimEquipe);
		tables.add(QTbDimUnidadeSaude.tbDimUnidadeSaude);
		tables.add(QTbDimMunicipio.tbDimMunicipio);
		tables.add(QTbDimUf.tbDimUf);
		tables.add(QTbDimProcedimento.tbDimProcedimento);
		tables.add(QTbDimCiap.tbDimCiap);
		tables.add(QTbDimCid.tbDimCid);
		tables.add(QTbDimGrupoCbo.tbDimGrupoCbo);
		tables.add(QTbDimCbo.tbDimCbo);
		tables.add(QTbDimProfissional.tbDimProfissional);
		tables.add(QTbDimInep.tbDimInep);
		tables.add(QTbDimFormaFarmaceutica.tbDimFormaFarmaceutica);
		tables.add(QTbDimCatmat.tbDimCatmat);
		tables.add(QTbDimEspecialidade.tbDimEspecialidade);
		tables.add(QTbDimVinculacaoEquipes.tbDimVinculacaoEquipes);
		tables.add(QTbEtlAuxiliarNumber.tbEtlAuxiliarNumber);
		return tables;
	}

	/**
	 * Maps each listed table to the foreign-key names the helper reports for it as owner table,
	 * creating a new helper for each table. The result is ordered by table name rather than by
	 * getTables order, and building it throws at the first duplicated table name.
	 */
	public Map<RelationalPath<?>, List<String>> getTablesForeignKeys() {
		Map<RelationalPath<?>, List<String>> tableFks = new TablesMap();
		for (RelationalPath<?> relationalPath : getTables()) {
			tableFks.put(relationalPath, new QAllForeignKeysHelper().getForeignKeysByOwnerTable(relationalPath));
		}
		return tableFks;
	}

	/**
	 * TreeMap keyed only by table name, so two RelationalPath objects with equal getTableName
	 * count as one key even when they are different objects.
	 */
	public static class TablesMap extends TreeMap<RelationalPath<?>, List<String>> {
		private static final long serialVersionUID = -6933888836480854610L;

		public TablesMap() {
			super(new Comparator<RelationalPath<?>>() {
				@Override
				public int compare(RelationalPath<?> o1, RelationalPath<?> o2) {
					// Plain String comparison, so the ordering is lexicographic and
					// case-sensitive.
					return o1.getTableName().compareTo(o2.getTableName());
				}
			});
		}

		@Override
		public List<String> put(RelationalPath<?> key, List<String> value) {
			// Unlike TreeMap.put, a second put for the same table name throws instead of replacing
			// the value, so a duplicated entry in getTables fails at once.
			if (containsKey(key)) {
				throw new RuntimeException("Tabela " + key + " ja adicionada!");
			}
			return super.put(key, value);
		}

	}
}
