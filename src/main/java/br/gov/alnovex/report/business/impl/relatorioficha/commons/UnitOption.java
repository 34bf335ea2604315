/*
 * Age units offered by the age selector, each pairing a display label with the Querydsl SQL
 * DatePart of the same unit.
 */
package br.gov.alnovex.report.business.impl.relatorioficha.commons;

import com.mysema.query.sql.DatePart;

public enum UnitOption {
    DIAS("Dia(s)", DatePart.day),
    SEMANAS("Semana(s)", DatePart.week),
    MESES("Mês(es)", DatePart.month),
    ANOS("Ano(s)", DatePart.year);

    private String description;
    private DatePart datePart;

    UnitOption(String description, DatePart datePart) {
        this.description = description;
        this.datePart = datePart;
    }

    public String getDescription() {
        return description;
    }

    public DatePart getDatePart() {
        return datePart;
    }
}
