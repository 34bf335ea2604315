/*
 * Merges citizens inside one transaction and stamps every touched row with the same timestamp. For
 * each citizen other than the master, the loop first points the group rows that had that citizen
 * as master at the new master. It then writes the citizen's own group row, with its CPF, CNS and
 * UUIDs, through atualizarGrupo, and flags the citizen unified and inactive. After the loop, the
 * master's own group row is written with itself as master.
 */
package br.gov.bradebex.esus.pec.business.impl.user.unificacaocadastros;

import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbCidadao;
import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbCidadaoGrupo;
import br.gov.bradebex.esus.sql.SQLContext;
import br.gov.bradebex.esus.sql.TableColumnSequences;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;

import com.mysema.query.Tuple;
import com.mysema.query.sql.SQLExpressions;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Merges citizen records into a master record. Each merged citizen is marked unified and inactive in
 * tb_cidadao, and the citizen group (tb_cidadao_grupo) links its identifiers, and those of the citizens
 * merged into it before, to the master; the master's own identifiers join the group too. The next ETL
 * run counts the group as one citizen.
 */
@Service
public class UnificacaoCadastrosServiceImpl {

	private static final Logger log = LoggerFactory.getLogger(UnificacaoCadastrosServiceImpl.class);

	private static final QTbCidadao cidadao = QTbCidadao.tbCidadao;
	private static final QTbCidadaoGrupo grupo = QTbCidadaoGrupo.tbCidadaoGrupo;

	private final SQLContext sqlContext;

	public UnificacaoCadastrosServiceImpl(SQLContext sqlContext) {
		this.sqlContext = sqlContext;
	}

	@Transactional
	public void unificarCidadaos(Long coSeqCidadaoMaster, Collection<Long> coSeqCidadaos, UserPrincipal userPrincipal) {
		Timestamp agora = new Timestamp(System.currentTimeMillis());
		for (Long coSeqCidadao : coSeqCidadaos) {
			// The master may appear in the list; skipping it keeps it from being deactivated.
			// Objects.equals also copes with a null id.
			if (Objects.equals(coSeqCidadao, coSeqCidadaoMaster)) {
				continue;
			}
			// Earlier merges collapse onto the new master. If 7 was merged into 3 and 3 now merges
			// into 1, the row of 7 moves from master 3 to master 1.
			sqlContext.update(grupo)
					.set(grupo.coCidadaoMaster, coSeqCidadaoMaster)
					.set(grupo.dtAtualizacao, agora)
					.where(grupo.coCidadaoMaster.eq(coSeqCidadao))
					.execute();
			atualizarGrupo(coSeqCidadao, coSeqCidadaoMaster, agora);
			sqlContext.update(cidadao)
					.set(cidadao.stUnificado, 1)
					.set(cidadao.stAtivo, 0)
					.where(cidadao.coSeqCidadao.eq(coSeqCidadao))
					.execute();
		}
		// Runs even for an empty list, so the master ends with a group row pointing to itself,
		// provided its tb_cidadao row exists.
		atualizarGrupo(coSeqCidadaoMaster, coSeqCidadaoMaster, agora);
		log.info("Cidadãos {} unificados em {} por {}", coSeqCidadaos, coSeqCidadaoMaster,
				userPrincipal != null && userPrincipal.getUsuario() != null ? userPrincipal.getUsuario().getNome() : null);
	}

	/**
	 * Upsert of the group row keyed by coCidadao: an update comes first, and an insert runs only
	 * when the update touched no row.
	 */
	private void atualizarGrupo(Long coSeqCidadao, Long coSeqCidadaoMaster, Timestamp agora) {
		Tuple dados = sqlContext.newQuery().from(cidadao).where(cidadao.coSeqCidadao.eq(coSeqCidadao))
				.uniqueResult(cidadao.nuCpf, cidadao.nuCns, cidadao.nuUuid, cidadao.nuUuidUltimaFicha);
		// A citizen with no tb_cidadao row leaves the group as it is, without error.
		if (dados == null) {
			return;
		}
		long atualizados = sqlContext.update(grupo)
				.set(grupo.coCidadaoMaster, coSeqCidadaoMaster)
				.set(grupo.nuCpf, dados.get(cidadao.nuCpf))
				.set(grupo.nuCns, dados.get(cidadao.nuCns))
				.set(grupo.nuUuidOrigem, dados.get(cidadao.nuUuid))
				.set(grupo.nuUuidUltimaFicha, dados.get(cidadao.nuUuidUltimaFicha))
				.set(grupo.dtAtualizacao, agora)
				.where(grupo.coCidadao.eq(coSeqCidadao))
				.execute();
		if (atualizados == 0) {
			// The new key comes from the sequence that TableColumnSequences derives for
			// coSeqCidadaoGrupo. That is sq_ plus the table name less tb_, unless the table has an
			// entry in that class's map.
			sqlContext.insert(grupo)
					.set(grupo.coSeqCidadaoGrupo, SQLExpressions.nextval(TableColumnSequences.sequenceOfColumn(grupo.coSeqCidadaoGrupo)))
					.set(grupo.coCidadao, coSeqCidadao)
					.set(grupo.coCidadaoMaster, coSeqCidadaoMaster)
					.set(grupo.nuCpf, dados.get(cidadao.nuCpf))
					.set(grupo.nuCns, dados.get(cidadao.nuCns))
					.set(grupo.nuUuidOrigem, dados.get(cidadao.nuUuid))
					.set(grupo.nuUuidUltimaFicha, dados.get(cidadao.nuUuidUltimaFicha))
					.set(grupo.dtAtualizacao, agora)
					.execute();
		}
	}
}
