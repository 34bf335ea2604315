/*
 * Groups the given families by household id and adds each household's stored families that are not
 * among the given ones. It then decides the flag over that union and writes it both to the
 * caller's household objects and to the table by id. possuiInconsistencia holds the rule, while
 * setInconsistenciaImovelByFamilia handles the grouping, loading and writing.
 */
package br.gov.bradebex.esus;

import br.ufsc.bridge.pec.data.DAO;
import br.ufsc.bridge.pec.model.territorio.Familia;
import br.ufsc.bridge.pec.model.territorio.q4.QCdsDomicilio;
import br.ufsc.bridge.pec.model.territorio.q4.QFamilia;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Marks a household (TB_CDS_DOMICILIO.ST_POSSUI_INCONSISTENCIA) as inconsistent when one of the families
 * living there has no identified responsible or too little information, or two of them have the same
 * responsible. A family lives there while its household link is active and it still resides there.
 */
@Service
public class ProcessarInconsistenciasImovelByFamilia {

	private final DAO dao;

	public ProcessarInconsistenciasImovelByFamilia(DAO dao) {
		this.dao = dao;
	}

	/**
	 * Re-evaluates the households of the given families, over the given families (saved or not) and the
	 * household's stored ones. Families without a household are left out.
	 */
	public void setInconsistenciaImovelByFamilia(Set<Familia> familias) {
		Map<Long, Set<Familia>> porDomicilio = new HashMap<>();
		// Grouping means one load and one update per household, however many of its families are
		// passed in.
		familias.stream().filter(familia -> familia.getDomicilio() != null)
				.forEach(familia -> porDomicilio.computeIfAbsent(familia.getDomicilio().getId(), d -> new HashSet<>()).add(familia));

		porDomicilio.forEach((domicilioId, dadas) -> {
			Set<Familia> todas = new HashSet<>(dadas);
			// Ids of the given families that are already saved; new families have a null id and
			// are dropped from this set.
			Set<Long> ids = dadas.stream().map(Familia::getId).filter(Objects::nonNull).collect(Collectors.toSet());
			// Loads every family linked to the household, including ones that moved out;
			// possuiInconsistencia filters those out later.
			List<Familia> salvas = dao.queryFactory().selectFrom(QFamilia.familia)
					.where(QFamilia.familia.domicilio().id.eq(domicilioId))
					.fetch();
			// A stored row is skipped when a given family has its id, so the caller's possibly
			// edited copy is judged instead. For example, if family 7 is given with a new
			// responsible, the stored family 7 with the old responsible is ignored.
			salvas.stream().filter(familia -> !ids.contains(familia.getId())).forEach(todas::add);

			boolean possuiInconsistencia = possuiInconsistencia(todas);
			// The household the caller holds may be detached, so the column is written by id, and the
			// caller's copy is given the same value.
			dadas.forEach(familia -> familia.getDomicilio().setPossuiInconsistencia(possuiInconsistencia));
			dao.queryFactory().update(QCdsDomicilio.cdsDomicilio)
					.set(QCdsDomicilio.cdsDomicilio.possuiInconsistencia, possuiInconsistencia)
					.where(QCdsDomicilio.cdsDomicilio.id.eq(domicilioId))
					.execute();
		});
	}

	private static boolean possuiInconsistencia(Set<Familia> familias) {
		// Only an explicit FALSE removes a family. A null domicilioAtivo or familiaAindaReside
		// still counts as living there.
		List<Familia> residentes = familias.stream()
				.filter(familia -> !Boolean.FALSE.equals(familia.getDomicilioAtivo()) && !Boolean.FALSE.equals(familia.getFamiliaAindaReside()))
				.collect(Collectors.toList());
		boolean semResponsavelOuInformacao = residentes.stream()
				.anyMatch(familia -> StringUtils.isBlank(familia.getCpfCnsResponsavel()) || Boolean.FALSE.equals(familia.getInformacaoSuficiente()));
		long responsaveis = residentes.stream().map(Familia::getCpfCnsResponsavel).filter(StringUtils::isNotBlank).distinct().count();
		long comResponsavel = residentes.stream().map(Familia::getCpfCnsResponsavel).filter(StringUtils::isNotBlank).count();
		// A shared responsible shows up as fewer distinct values than total values. For example,
		// responsibles A, A and B give 2 distinct out of 3, so the household is marked. A
		// household with no residents gives false.
		return semResponsavelOuInformacao || responsaveis < comResponsavel;
	}
}
