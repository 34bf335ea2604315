/*
 * Extends HasUsuario and HasEstado and adds a getter and setter pair for a UserPrincipal kept as
 * the user data.
 */
package br.gov.alnovex.report.common.api;

import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.report.api.HasEstado;
import br.ufsc.bridge.report.api.HasUsuario;

public interface HasUserData extends HasUsuario, HasEstado {

	UserPrincipal getUserData();
	
	void setUserData(UserPrincipal userData);
	
}
