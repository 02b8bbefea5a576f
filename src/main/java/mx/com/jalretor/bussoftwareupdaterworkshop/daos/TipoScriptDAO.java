package mx.com.jalretor.bussoftwareupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.bussoftwareupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.TipoScriptBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.TipoScriptWorkshop;
import mx.com.jalretor.bussoftwareupdaterworkshop.views.DownloadWindow;

/**
 * Syncs script types from the workshop database (manager2) into the bus database (manager). All
 * work happens in the constructor, so each instance reflects one snapshot; a new comparison needs
 * a new instance.
 */
public class TipoScriptDAO implements ITipoScriptDAO {
    //Variables globales
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    //Se conecta a la base de datos del autobús
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();
    //Clase que llenaremos con los tipos script del autobús
    List<TipoScriptBus> tiposScriptBusList = new ArrayList<>();
    //Clase que llenaremos con los tipos script del taller
    List<TipoScriptWorkshop> tiposScriptWorkshopList = new ArrayList<>();
    //IdListas que almacenaran los idTipoScript temporalmente, y luego comparalos en las listas correspondientes
    List<Integer> tiposScriptBusIdListTemp = new ArrayList<>();
    List<Integer> tiposScriptWorkshopIdListTemp = new ArrayList<>();
    //IdListas que almacenaran los idTipoScript temporalmente, y luego comparalos en las listas correspondientes
    List<Integer> tiposScriptBusIdListTemp2 = new ArrayList<>();
    List<Integer> tiposScriptWorkshopIdListTemp2 = new ArrayList<>();
    //Listas donde se guardan los tipos script a descargar o a eliminar del autobús
    List<Integer> tiposScriptBusIdList = new ArrayList<>();
    List<Integer> tiposScriptWorkshopIdList = new ArrayList<>();
    //Clase donde se guardan los tipos script del taller que en realidad se necesitan descargar
    List<TipoScriptWorkshop> tiposScriptWorkshopNeededList = new ArrayList<>();
    //Clase donde se guardan los tipos script del autobús que en realidad se necesitan eliminar
    List<TipoScriptBus> tiposScriptBusToDeleteList = new ArrayList<>();
    //Queries globales
    String jpql = "SELECT c FROM TipoScriptBus c";
    String jpql2 = "SELECT c FROM TipoScriptWorkshop c";

    /**
     * Runs the comparison right away, so both databases must be reachable when this object is
     * built, or construction fails.
     */
    public TipoScriptDAO(){
        compareTiposScript();
    }

    @Override
    public void compareTiposScript(){
        System.out.println("Comparando Tipos Script");
        downloadWindow.getLblDescargando().setText("Comparando Tipos Script...");
        //Se establecen las Queries
        TypedQuery<TipoScriptBus> query = manager.createQuery(jpql,TipoScriptBus.class);
        TypedQuery<TipoScriptWorkshop> query2 = manager2.createQuery(jpql2,TipoScriptWorkshop.class);
        //Sentencias que llenan las Class lists de TipoScriptBus y TipoScriptWorkshop con las Queries
        tiposScriptBusList = query.getResultList();
        tiposScriptWorkshopList = query2.getResultList();
        //Genera una lista con solo idTipoScript de la Class, para que se pueda hacer la comparación
        tiposScriptBusList.forEach(tipoScriptBus -> {
            tiposScriptBusIdListTemp.add(tipoScriptBus.getIdTipoScript());
            tiposScriptBusIdListTemp2.add(tipoScriptBus.getIdTipoScript());
        });
        //Genera una lista con solo idTipoScript de la Class, para que se pueda hacer la comparación
        tiposScriptWorkshopList.forEach(tipoScriptWorkshop -> {
            tiposScriptWorkshopIdListTemp.add(tipoScriptWorkshop.getIdTipoScript());
            tiposScriptWorkshopIdListTemp2.add(tipoScriptWorkshop.getIdTipoScript());
        });
        //Sentencia donde se comparan las Id listas y se remueven los datos que son iguales a otro
        tiposScriptBusIdListTemp.removeAll(tiposScriptWorkshopIdListTemp);
        // Uses the second copies because the line above has already changed the first bus list.
        // This leaves the ids to download.
        tiposScriptWorkshopIdListTemp2.removeAll(tiposScriptBusIdListTemp2);
        //Sentencia para pasar los datos que se quedaron sin compararse con otro a las Id listas correspondientes a cada proposito
        tiposScriptBusIdList = tiposScriptBusIdListTemp;
        tiposScriptWorkshopIdList = tiposScriptWorkshopIdListTemp2;
    }

    @Override
    public List<TipoScriptWorkshop> getTiposScriptToDownload() {
        if(tiposScriptWorkshopIdList.isEmpty()){
            System.out.println("------ Todos los Tipos Script están actualizados -------");
        }else{
            downloadWindow.getLblDescargando().setText("Insertando Tipos Script...");
            // Queries one id at a time. getSingleResult throws if the id vanished from the
            // workshop after the comparison.
            for(Integer tipoScriptWorkshopId : tiposScriptWorkshopIdList){
                TypedQuery<TipoScriptWorkshop> namedQuery = manager2.createNamedQuery("TipoScriptWorkshop.findByIdTipoScript", TipoScriptWorkshop.class);
                namedQuery.setParameter("idTipoScript", tipoScriptWorkshopId);
                // Results pile up in a field, so calling this method twice returns each entry
                // twice.
                tiposScriptWorkshopNeededList.add(namedQuery.getSingleResult());
            }
        }
        return tiposScriptWorkshopNeededList;
    }

    @Override
    public List<TipoScriptBus> getTiposScriptToDelete(){
        if(tiposScriptBusIdList.isEmpty()){
            System.out.println("------ No hay sobrantes en Tipos Script del autobus -------");
        }else{
            downloadWindow.getLblDescargando().setText("Eliminando Tipos Script...");
            for(Integer tipoScriptBusId : tiposScriptBusIdList){
                TypedQuery<TipoScriptBus> namedQuery = manager.createNamedQuery("TipoScriptBus.findByIdTipoScript", TipoScriptBus.class);
                namedQuery.setParameter("idTipoScript", tipoScriptBusId);
                // Same rule as for downloads: this list also grows on every call.
                tiposScriptBusToDeleteList.add(namedQuery.getSingleResult());
            }
        }
        return tiposScriptBusToDeleteList;
    }

    @Override
    public TipoScriptBus addNewTipoScript(TipoScriptWorkshop tipoScriptWorkshop) {
        TipoScriptBus tipoScriptBus = new TipoScriptBus();
        // A failed persist is logged and rolled back, and null is returned.
        try{
            tipoScriptBus.setIdTipoScript(tipoScriptWorkshop.getIdTipoScript());
            tipoScriptBus.setTipoScript(tipoScriptWorkshop.getTipoScript());
            // The id is copied from the workshop, so the bus and workshop keys stay the same and
            // later comparisons still match.
            manager.getTransaction().begin();
            manager.persist(tipoScriptBus);
            manager.getTransaction().commit();
        }catch (PersistenceException ex){
            System.out.println("Ha ocurrido una excepcion sql agregando un nuevo Tipo Script en el autobús");
            ex.printStackTrace();
            tipoScriptBus = null;
            if(manager.getTransaction().isActive()){
                manager.getTransaction().rollback();
            }
        }
        return tipoScriptBus;
    }

    @Override
    public String deleteOldTipoScript(TipoScriptBus tipoScriptBus){
        // Returns null if reading the name or the remove itself fails.
        String nombre = null;
        try{
            nombre = tipoScriptBus.getTipoScript();
            manager.getTransaction().begin();
            // remove needs an entity managed by manager, such as the ones getTiposScriptToDelete
            // loaded.
            manager.remove(tipoScriptBus);
            manager.getTransaction().commit();
        }catch (PersistenceException ex){
            System.out.println("Ha ocurrido una excepcion sql eliminando un Tipo Script sobrante en el autobús");
            ex.printStackTrace();
            nombre = null;
            if(manager.getTransaction().isActive()){
                manager.getTransaction().rollback();
            }
        }
        return nombre;
    }

    @Override
    public List<TipoScriptBus> updateTiposScript() {
        if(tiposScriptWorkshopList.isEmpty()){
            System.out.println("------ No hay Tipos Script en el taller -------");
        }else{
            downloadWindow.getLblDescargando().setText("Actualizando Tipos Script...");
            // Merges every workshop row, whether new or not, one transaction per row, so one
            // failure does not stop the others.
            for(TipoScriptWorkshop tipoScriptWorkshop : tiposScriptWorkshopList){
                try{
                    TipoScriptBus tipoScriptBus = new TipoScriptBus();
                    tipoScriptBus.setIdTipoScript(tipoScriptWorkshop.getIdTipoScript());
                    tipoScriptBus.setTipoScript(tipoScriptWorkshop.getTipoScript());
                    manager.getTransaction().begin();
                    manager.merge(tipoScriptBus);
                    manager.getTransaction().commit();
                }catch (PersistenceException ex){
                    System.out.println("Ha ocurrido una excepcion sql actualizando un Tipo Script en el autobús");
                    ex.printStackTrace();
                    if(manager.getTransaction().isActive()){
                        manager.getTransaction().rollback();
                    }
                }
            }
        }
        // Returns the bus list read during the comparison, not the merged results.
        return tiposScriptBusList;
    }

}
