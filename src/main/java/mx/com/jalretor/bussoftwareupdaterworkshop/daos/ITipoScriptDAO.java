/*
 * Contract for syncing TipoScript records between the bus and workshop databases, using the same
 * method set as IAppDAO.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.daos;

import java.util.List;

import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.TipoScriptBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.TipoScriptWorkshop;

public interface ITipoScriptDAO {
    
    void compareTiposScript();

    /**
     * Workshop-side records, in contrast to the bus-side list from getTiposScriptToDelete.
     */
    List<TipoScriptWorkshop> getTiposScriptToDownload();

    List<TipoScriptBus> getTiposScriptToDelete();

    /**
     * Converts a workshop-side entity into the bus-side one it returns.
     */
    TipoScriptBus addNewTipoScript(TipoScriptWorkshop tipoScriptWorkshop);

    String deleteOldTipoScript(TipoScriptBus tipoScriptBus);

    List<TipoScriptBus> updateTiposScript();
}
