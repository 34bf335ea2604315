/*
 * Describes the two Date properties of DataPeriodoSeletor as typed MetaField objects, so other
 * code can refer to them without raw strings. The static meta instance serves top-level use. The
 * parent-and-alias constructor places the same fields under a property of another bean.
 */
package br.gov.alnovex.report.common.api.relatorios;

import br.ufsc.bridge.metafy.MetaBean;
import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

/**
 * Metamodel of DataPeriodoSeletor. Each createField string must stay equal to a property name of
 * that class.
 */
public class MDataPeriodoSeletor extends MetaBean<DataPeriodoSeletor> {

    public static final MDataPeriodoSeletor meta = new MDataPeriodoSeletor();

    public final MetaField<Date> dateInicial = createField(Date.class, "dateInicial");
    public final MetaField<Date> dateFinal = createField(Date.class, "dateFinal");

    public MDataPeriodoSeletor() {
        super(DataPeriodoSeletor.class);
    }

    /**
     * The alias names the property that holds the period in the parent bean, so the field paths
     * built here are relative to that property.
     */
    public MDataPeriodoSeletor(final MetaBean<?> parent, final String alias) {
        super(parent, DataPeriodoSeletor.class, alias);
    }
}
