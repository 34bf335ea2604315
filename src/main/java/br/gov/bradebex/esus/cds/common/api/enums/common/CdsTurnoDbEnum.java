/*
 * Maps a time of day to one of three shifts with ids 1 to 3, and looks shifts up by id or by
 * lowercase description. getTurnoByHora tries the morning, afternoon and night checks in that
 * order. Each check converts the Date to a wall-clock time in the JVM's default zone, drops
 * seconds and nanoseconds, and tests it against inclusive minute bounds through timeBetweenTimes.
 * The id lookup uses a map built once from all constants when the enum class is initialised.
 */
package br.gov.bradebex.esus.cds.common.api.enums.common;

import br.gov.braretro.common.api.RespostaFormularioEntityAssociable;
import br.ufsc.bridge.pec.model.common.EnumDescription;
import br.ufsc.bridge.pec.model.common.EnumId;
import br.ufsc.bridge.pec.model.common.GetDbEnumById;

import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum CdsTurnoDbEnum implements EnumDescription, RespostaFormularioEntityAssociable, EnumId<Long> {
	
	MANHA(1L, "Manhã", "Manhã"), TARDE(2L, "Tarde", "Tarde"), NOITE(3L, "Noite", "Noite");
	
	private Long id;
	private String descricao;
	private String extenso;
	
	/**
	 * Keyed by id; Collectors.toMap would throw during class initialisation if two constants
	 * shared an id.
	 */
	private static final Map<Long, CdsTurnoDbEnum> turnoMap = 
		Arrays.stream(CdsTurnoDbEnum.values())
	    .collect(Collectors.toMap(CdsTurnoDbEnum::getId, Function.identity()));

	
	public static CdsTurnoDbEnum getTurnoByHora(final Date hora) {
		if(isTurnoMatutino(hora))
			return CdsTurnoDbEnum.MANHA;
		else if(isTurnoVespertino(hora))
			return CdsTurnoDbEnum.TARDE;
		else if(isTurnoNoturno(hora))
			return CdsTurnoDbEnum.NOITE;
		
		// Reached for times from 00:00 to 05:59, which fall in none of the three ranges; for
		// example 03:15 fails all three checks.
		return null;
	}
	
	public static boolean isTurnoMatutino(final Date date) {
        // Dropping the seconds makes 11:59:45 count as 11:59, so it is still morning even though
        // the upper bound is 11:59 rather than 12:00.
        return timeBetweenTimes(Instant.ofEpochMilli(date.getTime())
          .atZone(ZoneId.systemDefault())
          .toLocalTime().withSecond(0).withNano(0), LocalTime.of(6,0), LocalTime.of(11,59)); 
    }
	
	public static boolean isTurnoVespertino(final Date date) {
        return timeBetweenTimes(Instant.ofEpochMilli(date.getTime())
          .atZone(ZoneId.systemDefault())
          .toLocalTime().withSecond(0).withNano(0), LocalTime.of(12,0), LocalTime.of(17,59)); 
    }
	
	public static boolean isTurnoNoturno(final Date date) {
        return timeBetweenTimes(Instant.ofEpochMilli(date.getTime())
          .atZone(ZoneId.systemDefault())
          .toLocalTime().withSecond(0).withNano(0), LocalTime.of(18,0), LocalTime.of(23,59)); 
    }
	
	public static boolean timeBetweenTimes(final LocalTime time, final LocalTime inicio, final LocalTime fim) {
        return inicio.compareTo(time) <= 0 && time.compareTo(fim) <= 0;
    }
		
	public static CdsTurnoDbEnum getEnumByDescricao(final String descricao) {
		
		for(CdsTurnoDbEnum dbEnum : CdsTurnoDbEnum.values()) {
			// Only the stored text is lowercased, so the argument must already be lowercase:
			// "manhã" matches MANHA but "Manhã" does not, and a null argument matches nothing.
			if(dbEnum.descricao.toLowerCase().equals(descricao))
				return dbEnum;
		}
		
		return null;
	}
	
	// métodos de RespostaFormularioEntityAssociable
	@Override
	public String getEntityClassName() {
		return "CdsTurno";
	}
	
	@Override
	public String getEntityAttributeName() {
		return "tipoTurno";	
	}
	
	@GetDbEnumById
	public static CdsTurnoDbEnum getEnumById(final Long id) {
		if(id != null) {
			return turnoMap.get(id);
		}
		return null;
	}
	
	@Override
	public Long getId() {
		return id;
	}
	
	@Override
	public String getDescricao() {
		return descricao;
	}
	
	public String getExtenso() {
		return extenso;
	}
	
	CdsTurnoDbEnum(final Long id, final String descricao, final String extenso) {
		this.id = id;
		this.descricao = descricao;
		this.extenso = extenso;
	}
	
	
}
