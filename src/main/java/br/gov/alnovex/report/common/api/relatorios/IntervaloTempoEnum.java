/*
 * Lists report time intervals for a combo, from DIARIA to ANUAL.
 */
package br.gov.alnovex.report.common.api.relatorios;

import br.ufsc.bridge.pec.model.enums.ComboEnum;

public enum IntervaloTempoEnum implements ComboEnum<Integer> {

    DIARIA,

    SEMANAL,

    MESAL,

    BIMESTRAL,

    TRIMESTRAL,

    SEMESTRAL,

    ANUAL;

    /**
     * The id is the ordinal, so DIARIA is 0 and ANUAL is 6; reordering or inserting constants
     * changes every later id.
     */
    @Override
    public Integer getId() {
        return this.ordinal();
    }

    public String getDescricao() {
        return this.toString();
    }
}
