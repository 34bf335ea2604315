/*
 * Builds the typed lookup keys used to find linked citizen records. Each createX method wraps one
 * value in a SearchKey of its type, and createKeys derives the set of keys a single record
 * contributes.
 */
package br.gov.alnovex.report.business.impl.etl.transform.cidadao;

import java.util.HashSet;
import java.util.Set;

public class SearchKeyFactory {

    public static SearchKey createCpf(String cpf) {
        return new SearchKey(SearchKey.Type.CPF, cpf);
    }

    public static SearchKey createCns(String cns) {
        return new SearchKey(SearchKey.Type.CNS, cns);
    }

    public static SearchKey createUuidOrigem(String uuidOrigem) {
        return new SearchKey(SearchKey.Type.UUID_ORIGEM, uuidOrigem);
    }

    /**
     * The result holds at most two keys: a CPF key, or else a CNS key, plus a UUID key when
     * uuidOrigem is non-null. It is empty when no key is usable, and a record with both CPF and
     * CNS is searched by CPF only.
     */
    public static Set<SearchKey> createKeys(FatCidadaoDto node) {
        Set<SearchKey> keys = new HashSet<>();
        String cpf = node.getCpf();
        String cns = node.getCns();
        String uuidOrigem = node.getUuidOrigem();

        // CPF takes precedence over CNS; zero-padded values mean "not informed"
        if (cpf != null
            && !"0          ".equals(cpf)) {
            keys.add(SearchKeyFactory.createCpf(cpf));
        } else if (cns != null && !"0              ".equals(cns)) {
            keys.add(SearchKeyFactory.createCns(cns));
        }

        if (uuidOrigem != null) {
            keys.add(SearchKeyFactory.createUuidOrigem(uuidOrigem));
        }

        return keys;
    }

    private SearchKeyFactory() {
    }

}
