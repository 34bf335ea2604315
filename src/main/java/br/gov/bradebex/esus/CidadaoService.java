/*
 * Answers citizen lookups for other services. Unified CNS numbers come from a Querydsl SQL query
 * on the group table, and citizen rows come through the DAO.
 */
package br.gov.bradebex.esus;

import br.gov.bradebex.esus.persistence.querydslsql.meta.QTbCidadaoGrupo;
import br.gov.bradebex.esus.sql.SQLContext;
import br.ufsc.bridge.pec.data.DAO;
import br.ufsc.bridge.pec.model.cidadao.Cidadao;
import br.ufsc.bridge.pec.model.cidadao.q4.QCidadao;

import java.util.HashSet;
import java.util.Set;

import org.springframework.stereotype.Service;

/**
 * Reads the citizen registry (tb_cidadao) and its unification groups (tb_cidadao_grupo).
 */
@Service
public class CidadaoService {

	private final DAO dao;
	private final SQLContext sqlContext;

	public CidadaoService(DAO dao, SQLContext sqlContext) {
		this.dao = dao;
		this.sqlContext = sqlContext;
	}

	/**
	 * The CNS of the citizens unified into this one.
	 */
	public Set<String> listCnsCidadaoUnificado(Long cidadaoId) {
		QTbCidadaoGrupo grupo = QTbCidadaoGrupo.tbCidadaoGrupo;
		// Takes the group rows whose master is this citizen, leaving out the master's own row and
		// rows without a CNS. The HashSet drops repeated numbers. An unknown id, or a citizen with
		// no unified members, gives an empty set.
		return new HashSet<>(sqlContext.newQuery().from(grupo)
				.where(grupo.coCidadaoMaster.eq(cidadaoId), grupo.coCidadao.ne(cidadaoId), grupo.nuCns.isNotNull())
				.list(grupo.nuCns));
	}

	/**
	 * The identifiers of the citizen with this CNS, or null when there is none.
	 */
	public CidadaoForm getCidadaoFormByCns(String cns) {
		// fetchFirst takes one row even if several citizens share the CNS. The query has no
		// ordering, so which of them is returned is not fixed.
		Cidadao cidadao = dao.queryFactory().selectFrom(QCidadao.cidadao).where(QCidadao.cidadao.cns.eq(cns)).fetchFirst();
		return cidadao == null ? null : new CidadaoForm(cidadao.getCpf(), cidadao.getCns());
	}

	public Cidadao getCidadaoById(Long cidadaoId) {
		return dao.find(Cidadao.class, cidadaoId);
	}
}
