/*
 * Reads and writes family-nucleus rows through the DAO and its query factory. One lookup matches
 * rows by the responsible person's CPF/CNS and another by citizen id. A third joins the citizen
 * table and matches the citizen's CPF or CNS. Each lookup copies the fetched list into a new
 * HashSet, so rows that are equal by the entity's equals and hashCode appear once. Empty input
 * returns an immutable empty set without running a query.
 */
package br.ufsc.bridge.esus.integration.territorio;

import br.ufsc.bridge.pec.backend.integration.CidadaoNucleoFamiliarServiceEsusIntegrationService;
import br.ufsc.bridge.pec.data.DAO;
import br.ufsc.bridge.pec.model.cidadao.q4.QCidadao;
import br.ufsc.bridge.pec.model.territorio.CidadaoNucleoFamiliar;
import br.ufsc.bridge.pec.model.territorio.q4.QCidadaoNucleoFamiliar;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;

@Primary
@Service
public class CidadaoNucleoFamiliarService implements CidadaoNucleoFamiliarServiceEsusIntegrationService {

    private final DAO dao;

    /**
     * Constructor injection: the DAO is final and set once when the bean is created.
     */
    public CidadaoNucleoFamiliarService(final DAO dao) {
        this.dao = dao;
    }

    @Override
    public void persist(CidadaoNucleoFamiliar cidadaoNucleoFamiliar) {
        dao.persist(cidadaoNucleoFamiliar);
    }

    @Override
    public Set<CidadaoNucleoFamiliar> getDependentesByCnsCpfResponsavel(Set<String> cpfCnss) {
        // CollectionUtils.isEmpty treats null and an empty set alike, so both return an empty set
        // and no IN clause is built without values.
        if (CollectionUtils.isEmpty(cpfCnss)) {
            return Collections.emptySet();
        }

        List<CidadaoNucleoFamiliar> result = dao.queryFactory()
                .selectFrom(QCidadaoNucleoFamiliar.cidadaoNucleoFamiliar)
                .where(QCidadaoNucleoFamiliar.cidadaoNucleoFamiliar.cpfCnsResponsavel.in(cpfCnss))
                .fetch();

        return new HashSet<>(result);
    }

    @Override
    public Set<CidadaoNucleoFamiliar> getCidadaoNucleoFamiliarByCidadaoId(Long cidadaoId) {
        // A null id returns an empty set before any query is built.
        if (cidadaoId == null) {
            return Collections.emptySet();
        }

        List<CidadaoNucleoFamiliar> results = dao.queryFactory()
                .selectFrom(QCidadaoNucleoFamiliar.cidadaoNucleoFamiliar)
                .where(QCidadaoNucleoFamiliar.cidadaoNucleoFamiliar.cidadaoId.eq(cidadaoId))
                .fetch();

        return new HashSet<>(results);
    }

    @Override
    public Set<CidadaoNucleoFamiliar> getCidadaoNucleoFamiliarResponsavelByCpfCns(Set<String> cpfCnss) {
        // Unlike getDependentesByCnsCpfResponsavel, this method does not accept a null set:
        // calling isEmpty on null throws NullPointerException.
        if (cpfCnss.isEmpty()) {
            return Collections.emptySet();
        }

        // The same value set is matched against both the cpf and the cns columns, so callers may
        // mix CPFs and CNSs in one set. A row is returned when its citizen matches either
        // document.
        List<CidadaoNucleoFamiliar> results = dao.queryFactory()
                .selectFrom(QCidadaoNucleoFamiliar.cidadaoNucleoFamiliar)
                .join(QCidadao.cidadao)
                .on(QCidadao.cidadao.id.eq(QCidadaoNucleoFamiliar.cidadaoNucleoFamiliar.cidadaoId))
                .where(QCidadao.cidadao.cpf.in(cpfCnss).or(QCidadao.cidadao.cns.in(cpfCnss)))
                .fetch();

        return new HashSet<>(results);
    }

}
