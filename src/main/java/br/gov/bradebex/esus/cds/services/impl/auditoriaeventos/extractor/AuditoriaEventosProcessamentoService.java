/*
 * Reads audit revisions through Hibernate Envers, turns each entity change into an event row and
 * writes the rows as a semicolon-separated CSV, while recording in revinfo how far each revision's
 * extraction got. gerarCsv drives the flow: extrair collects and sorts events inside a fresh
 * transaction, marcar flags the distinct revisions pending, the CSV is built in memory, and marcar
 * then flags the same revisions processed. Every database step runs through novaTransacao, so each
 * step commits on its own, apart from the caller's transaction. A run that stops between the two
 * marks leaves its revisions pending until marcaTodasRevisoesPendentesComoNaoProcessado resets
 * them.
 */
package br.gov.bradebex.esus.cds.services.impl.auditoriaeventos.extractor;

import br.gov.bradebex.esus.cds.common.api.auditoriaeventos.AuditoriaEventoFiltroDto;
import br.ufsc.bridge.pec.model.auditoria.AuditoriaEventosTable;
import br.ufsc.bridge.pec.model.auditoria.AuditoriaEventosTipoEnum;
import com.google.common.collect.Lists;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Table;
import javax.persistence.metamodel.EntityType;

import org.hibernate.envers.AuditReader;
import org.hibernate.envers.AuditReaderFactory;
import org.hibernate.envers.DefaultRevisionEntity;
import org.hibernate.envers.RevisionType;
import org.hibernate.envers.query.AuditEntity;
import org.hibernate.envers.query.AuditQuery;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Extracts the audit events: the revisions (revinfo) of the entities marked {@link AuditoriaEventosTable}.
 * A revision's extraction state is revinfo.st_processado: not processed (null or 0), pending (2) while a
 * report extracts it, processed (1) once the report is written. Revisions a stopped report left pending
 * are set back to not processed on request.
 */
@Service
public class AuditoriaEventosProcessamentoService {

	static final int NAO_PROCESSADO = 0;
	static final int PROCESSADO = 1;
	static final int PENDENTE = 2;
	/**
	 * Largest number of revision ids put in one IN list by marcar; a larger set is split into
	 * several updates.
	 */
	private static final int TAMANHO_LOTE = 1000;

	/**
	 * Shared EntityManager from the persistence context; extrair reads through it only inside the
	 * transaction that gerarCsv opens.
	 */
	@PersistenceContext
	private EntityManager entityManager;

	private final NamedParameterJdbcTemplate jdbc;
	private final TransactionTemplate novaTransacao;

	public AuditoriaEventosProcessamentoService(NamedParameterJdbcTemplate jdbc, PlatformTransactionManager transactionManager) {
		this.jdbc = jdbc;
		this.novaTransacao = new TransactionTemplate(transactionManager);
		// With REQUIRES_NEW, each execute suspends any surrounding transaction and commits its own
		// work on return, so a pending mark is visible before the CSV is built and stays in place
		// if the caller rolls back.
		this.novaTransacao.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
	}

	/**
	 * Resets every revision left at PENDENTE, from any report, in one statement and its own
	 * transaction; processed and unprocessed rows are left as they are.
	 */
	public void marcaTodasRevisoesPendentesComoNaoProcessado() {
		novaTransacao.executeWithoutResult(status -> jdbc.update("update revinfo set st_processado = :naoProcessado where st_processado = :pendente",
				new MapSqlParameterSource("naoProcessado", NAO_PROCESSADO).addValue("pendente", PENDENTE)));
	}

	/**
	 * The CSV of the events of the filter's days, oldest first: date and time, revision, event type,
	 * table and record id. Its first line names the report and the component that prints it.
	 */
	public byte[] gerarCsv(AuditoriaEventoFiltroDto filtro, String componenteGeradorImpressao) {
		// The events come back already sorted, and the extraction transaction has committed before
		// any mark is made.
		List<Evento> eventos = novaTransacao.execute(status -> extrair(filtro));
		// A revision that touches several audited entities yields one event per entity, so the
		// TreeSet keeps each id once, in ascending order; events of revisions 7, 7 and 9 give {7,
		// 9}.
		Set<Integer> revisoes = new TreeSet<>();
		eventos.forEach(evento -> revisoes.add(evento.revisao));
		// Committed at once, so these revisions stay PENDENTE if anything below fails before the
		// second mark.
		marcar(revisoes, PENDENTE);

		// Formats in the JVM default time zone, the same zone inicioDoDia uses for the filter
		// bounds; a new instance per call, because SimpleDateFormat keeps mutable state.
		SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		// A null component still writes the title followed by an empty field.
		StringBuilder csv = new StringBuilder("Auditoria de eventos;").append(componenteGeradorImpressao == null ? "" : componenteGeradorImpressao).append('\n');
		csv.append("Data;Revisão;Evento;Tabela;Registro\n");
		for (Evento evento : eventos) {
			// Fields are joined by ';' with no quoting, and registro goes through String.valueOf,
			// so a null id appears as the text null.
			csv.append(formato.format(evento.data)).append(';').append(evento.revisao).append(';').append(evento.tipo.getDescricao())
					.append(';').append(evento.tabela).append(';').append(evento.registro).append('\n');
		}

		// Reached only after every row was appended; the same id set moves from PENDENTE to
		// PROCESSADO in one new transaction.
		marcar(revisoes, PROCESSADO);
		return csv.toString().getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * Runs one Envers query per entity class that carries the AuditoriaEventosTable marker, merges
	 * all rows into one list and sorts it by revision date, then by revision id.
	 */
	private List<Evento> extrair(AuditoriaEventoFiltroDto filtro) {
		AuditReader reader = AuditReaderFactory.get(entityManager);
		List<Evento> eventos = new ArrayList<>();
		// The metamodel lists every managed entity; classes without the marker annotation, or not
		// audited by Envers, are skipped before any revision query is built for them.
		for (EntityType<?> entidade : entityManager.getMetamodel().getEntities()) {
			Class<?> classe = entidade.getJavaType();
			if (!classe.isAnnotationPresent(AuditoriaEventosTable.class) || !reader.isEntityClassAudited(classe)) {
				continue;
			}
			// false asks for rows of [entity, revision entity, RevisionType] instead of entities
			// only; true includes deletions, so DEL rows appear.
			AuditQuery query = reader.createQuery().forRevisionsOfEntity(classe, false, true);
			if (filtro.getDataInicio() != null) {
				// Bounds compare the revision timestamp in epoch milliseconds; the start is
				// inclusive, at midnight of dataInicio.
				query.add(AuditEntity.revisionProperty("timestamp").ge(inicioDoDia(filtro.getDataInicio())));
			}
			if (filtro.getDataFim() != null) {
				// The end is exclusive, at midnight of the day after dataFim, so the whole last
				// day is kept: a filter from day D to day D covers [D 00:00, D+1 00:00); a null
				// bound leaves that side open.
				query.add(AuditEntity.revisionProperty("timestamp").lt(inicioDoDia(filtro.getDataFim().plusDays(1))));
			}
			// The table name comes from @Table when present, otherwise from the JPA entity name.
			String tabela = classe.isAnnotationPresent(Table.class) ? classe.getAnnotation(Table.class).name() : entidade.getName();
			for (Object linha : query.getResultList()) {
				Object[] revisao = (Object[]) linha;
				// The cast requires the configured revision entity to be DefaultRevisionEntity or
				// a subclass; any other type throws ClassCastException here.
				DefaultRevisionEntity info = (DefaultRevisionEntity) revisao[1];
				// The id is read from the entity snapshot through PersistenceUnitUtil rather than
				// a typed getter, so the same loop serves every entity class.
				Object registro = entityManager.getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(revisao[0]);
				eventos.add(new Evento(info.getRevisionDate(), info.getId(), tipo((RevisionType) revisao[2]), tabela, registro));
			}
		}
		// Revisions of different entities interleave across the per-class queries; sorting by date
		// and then revision id makes the CSV chronological, and the stable sort keeps one
		// revision's rows together in entity order.
		eventos.sort(Comparator.comparing((Evento evento) -> evento.data).thenComparing(evento -> evento.revisao));
		return eventos;
	}

	/**
	 * Sets st_processado to estado for the given revisions in one new transaction, batch by batch;
	 * an empty set does nothing and so never sends an empty IN list. For example, 2500 ids run
	 * three updates of 1000, 1000 and 500, committed together.
	 */
	private void marcar(Set<Integer> revisoes, int estado) {
		if (!revisoes.isEmpty()) {
			novaTransacao.executeWithoutResult(status -> {
				// The set is copied to a list because Lists.partition takes a List; the TreeSet
				// order makes the batches ascending by id.
				for (List<Integer> lote : Lists.partition(new ArrayList<>(revisoes), TAMANHO_LOTE)) {
					jdbc.update("update revinfo set st_processado = :estado where rev in (:revisoes)",
							new MapSqlParameterSource("estado", estado).addValue("revisoes", lote));
				}
			});
		}
	}

	/**
	 * Midnight of the day in the JVM default zone, as epoch milliseconds, to match the revision
	 * timestamp.
	 */
	private static long inicioDoDia(LocalDate dia) {
		return dia.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	/**
	 * ADD maps to CADASTRO and DEL to EXCLUSAO; every other type, which in Envers is MOD, falls
	 * through to EDICAO.
	 */
	private static AuditoriaEventosTipoEnum tipo(RevisionType tipo) {
		switch (tipo) {
			case ADD:
				return AuditoriaEventosTipoEnum.CADASTRO;
			case DEL:
				return AuditoriaEventosTipoEnum.EXCLUSAO;
			default:
				return AuditoriaEventosTipoEnum.EDICAO;
		}
	}

	/**
	 * Immutable report row that extrair builds and gerarCsv reads, one per entity change in a
	 * revision.
	 */
	private static final class Evento {
		private final Date data;
		private final int revisao;
		private final AuditoriaEventosTipoEnum tipo;
		private final String tabela;
		private final Object registro;

		private Evento(Date data, int revisao, AuditoriaEventosTipoEnum tipo, String tabela, Object registro) {
			this.data = data;
			this.revisao = revisao;
			this.tipo = tipo;
			this.tabela = tabela;
			this.registro = registro;
		}
	}
}
