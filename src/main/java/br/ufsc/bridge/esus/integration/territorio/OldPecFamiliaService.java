/*
 * Reads and writes Familia rows through QueryDSL queries on the injected DAO. Families are
 * selected by the responsible person's CPF/CNS, by household id, or by territory (CNES plus INE),
 * and duplicate families can be deleted. Territory queries pass the INE through
 * TerritorioDefaultValues.getIne before comparing it. The set-returning methods wrap the query
 * list in a HashSet, so rows that are equal collapse into one.
 */
package br.ufsc.bridge.esus.integration.territorio;

import br.gov.bradebex.esus.cds.domain.TerritorioDefaultValues;
import br.ufsc.bridge.pec.data.DAO;
import br.ufsc.bridge.pec.model.territorio.Familia;
import br.ufsc.bridge.pec.model.territorio.RendaFamiliar;
import br.ufsc.bridge.pec.model.territorio.q4.QFamilia;

import com.querydsl.core.types.dsl.BooleanExpression;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;

@Primary
@Service
public class OldPecFamiliaService {

    private final DAO dao;

    /**
     * Deletes each family of the given responsible for which another row with the same household,
     * responsible, CNES and INE is newer, leaving one row per group. Newer means a later
     * dataAtualizacaoFcd, or the same date and a higher id; for example, ids 5 and 9 with equal
     * dates delete 5 and keep 9.
     */
    public void removerFamiliasDuplicadasByCpfCnsResponsavel(String cpfCnsCidadao) {
        // A second alias of the same entity lets the subquery compare each row with its peers.
        var familiaDuplicada = new QFamilia("familiaDuplicada");
        // SQL equality never matches null, so rows with a null CNES, INE or update date find no
        // peer and are kept.
        final BooleanExpression subQueryFamiliasDuplicadas = dao.queryFactory().from(familiaDuplicada).where(
                QFamilia.familia.cpfCnsResponsavel.eq(cpfCnsCidadao).and(
                        familiaDuplicada.domicilioId.eq(QFamilia.familia.domicilioId)
                                .and(familiaDuplicada.cpfCnsResponsavel.eq(QFamilia.familia.cpfCnsResponsavel))
                                .and(familiaDuplicada.cnes.eq(QFamilia.familia.cnes))
                                .and(familiaDuplicada.ine.eq(QFamilia.familia.ine))
                                .and(familiaDuplicada.dataAtualizacaoFcd.gt(QFamilia.familia.dataAtualizacaoFcd)
                                        .or(familiaDuplicada.dataAtualizacaoFcd.eq(QFamilia.familia.dataAtualizacaoFcd)
                                                .and(
                                                        familiaDuplicada.id.gt(QFamilia.familia.id)
                                                )
                                        )
                                )
                )
        ).exists();

        dao.queryFactory().delete(QFamilia.familia)
                .where(subQueryFamiliasDuplicadas)
                .execute();
    }

    public void persist(Familia familia) {
        dao.persist(familia);
    }

    /**
     * Unlike getFamiliasByDomicilios, this method has no early return for empty input, so the
     * query always runs.
     */
    public Set<Familia> getFamiliasByCpfCnsResponsavel(Set<String> cpfCnsResponsavel) {
        List<Familia> resultado = dao.queryFactory()
                .selectFrom(QFamilia.familia)
                .where(QFamilia.familia.cpfCnsResponsavel.in(cpfCnsResponsavel))
                .fetch();
        return new HashSet<>(resultado);
    }

    public Set<Familia> getFamiliasByDomicilios(Set<Long> domicilioIds) {
        // Null or empty input returns an empty mutable set without querying.
        if (domicilioIds == null || domicilioIds.isEmpty()) {
            return new HashSet<>();
        }
        List<Familia> resultado = dao.queryFactory()
                .selectFrom(QFamilia.familia)
                .where(QFamilia.familia.domicilio().id.in(domicilioIds))
                .fetch();
        return new HashSet<>(resultado);
    }

    /**
     * Limits the results to one household inside the CNES and normalised INE territory.
     */
    public Set<Familia> getFamiliasByDomicilioTerritorio(String cnes, String ine, Long domicilioId) {
        List<Familia> resultado = dao.queryFactory().selectFrom(QFamilia.familia)
                .where(QFamilia.familia.domicilio().id.eq(domicilioId))
                .where(QFamilia.familia.cnes.eq(cnes))
                .where(QFamilia.familia.ine.eq(TerritorioDefaultValues.getIne(ine)))
                .fetch();
        return new HashSet<>(resultado);
    }

    /**
     * Returns the raw list with no deduplication, unlike the set-returning lookups.
     */
    public List<Familia> getFamiliasByResponsavelTerritorio(List<String> cpfCnsList, String cnes, String ine) {
        return dao.queryFactory().selectFrom(QFamilia.familia)
                .where(QFamilia.familia.cnes.eq(cnes))
                .where(QFamilia.familia.ine.eq(TerritorioDefaultValues.getIne(ine)))
                .where(QFamilia.familia.cpfCnsResponsavel.in(cpfCnsList))
                .fetch();
    }

    public RendaFamiliar getRendaFamiliarById(Long rendaFamiliarId) {
        // A null id returns null without a lookup; otherwise whatever dao.find yields is returned
        // as is.
        if(rendaFamiliarId == null){
            return null;
        }
        return dao.find(RendaFamiliar.class, rendaFamiliarId);
    }

    /**
     * Constructor injection sets the final DAO field.
     */
    public OldPecFamiliaService(final DAO dao) {
        this.dao = dao;
    }
}
