/*
 * Zika exams, each with a numeric id and a display name; the result enum refers to these constants
 * to say which exam a result belongs to.
 */
package br.gov.bradebex.esus.model.res.enums;

public enum ExameZikaEnum {	
	OLHINHO(1L, "Teste do olhinho (TRV)"),
	FUNDO_OLHO(2L, "Exame de fundo de olho (02.11.06.010-0 - Fundoscopia)"),
	ORELHINHA(3L, "Teste da orelhinha - PEATE (02.11.07.027-0 - Potencial evocado auditivo para triagem auditiva)"),
	TRANSFONTANELA(4L, "US transfontanela (02.05.02.017-8 - Ultrassonografia transfontanela)"),
	TOMOGRAFIA(5L, "Tomografia computadorizada (02.06.01.007-9 - Tomografia computadorizada do crânio)"),
	RESSONANCIA(6L, "Ressonância magnética (02.07.01.006-4 - Ressonância magnética de crânio)");

	/**
	 * No lookup by id is declared here, so the id is only read through getId.
	 */
	private Long id;
	
	private String nome;
	
	public Long getId() {
		return id;
	}
	
	public String getNome() {
		return nome;
	}
	
	ExameZikaEnum(final Long id, final String nome) {
		this.id = id;
		this.nome = nome;
	}
}
