package br.ufsc.bridge.pec.backend.app.config.properties.flags;

import org.springframework.stereotype.Component;

/**
 * The feature switches of the application. None is read by the code in this program.
 */
@Component
public class Flags {
}
