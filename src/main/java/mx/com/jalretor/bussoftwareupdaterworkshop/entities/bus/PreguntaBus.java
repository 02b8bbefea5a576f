package mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus;

/**
 * Placeholder: only the static metamodel in entities/bus/workshop names this type. It has no
 * mapping and belongs to no persistence unit.
 */
public class PreguntaBus {
}
