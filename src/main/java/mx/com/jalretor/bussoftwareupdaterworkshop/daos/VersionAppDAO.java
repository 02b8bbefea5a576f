package mx.com.jalretor.bussoftwareupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.bussoftwareupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.AppBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.AutobusLocalBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.VersionAppBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.MarcaWorkshop;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.VersionAppWorkshop;
import mx.com.jalretor.bussoftwareupdaterworkshop.views.DownloadWindow;

/**
 * Syncs app versions from the workshop (manager2) into the bus (manager). Only versions tied to
 * this bus's brand take part.
 */
public class VersionAppDAO implements IVersionAppDAO {
    //Variables globales
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    //Se conecta a la base de datos del autobús
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();

    /**
     * Replaced in compareVersionesApp by the single row from the bus's local table.
     */
    AutobusLocalBus autobusLocalBus = new AutobusLocalBus();

    //Clase que llenaremos con las versiones app del autobús
    List<VersionAppBus> versionesAppBusList = new ArrayList<>();
    //Clase que llenaremos con las versiones app del taller
    List<VersionAppWorkshop> versionesAppWorkshopList = new ArrayList<>();
    //Clase que llenaremos con las marcas del taller
    List<MarcaWorkshop> marcasWorkshopList = new ArrayList<>();
    //IdListas que almacenaran los idVersionApp temporalmente, y luego comparalos en las listas correspondientes
    List<Integer> versionesAppBusIdListTemp = new ArrayList<>();
    List<Integer> versionesAppWorkshopIdListTemp = new ArrayList<>();
    //IdListas que almacenaran los idVersionApp temporalmente, y luego comparalos en las listas correspondientes
    List<Integer> versionesAppBusIdListTemp2 = new ArrayList<>();
    List<Integer> versionesAppWorkshopIdListTemp2 = new ArrayList<>();
    //Listas donde se guardan los Versiones App a descargar o a eliminar del autobús
    List<Integer> versionesAppBusIdList = new ArrayList<>();
    List<Integer> versionesAppWorkshopIdList = new ArrayList<>();
    //Clase donde se guardan las Versiones App del taller que en realidad se necesitan descargar
    List<VersionAppWorkshop> versionesAppWorkshopNeededList = new ArrayList<>();
    //Clase donde se guardan las Versiones App del autobús que en realidad se necesitan eliminar
    List<VersionAppBus> versionesAppBusToDeleteList = new ArrayList<>();
    //Queries globales
    String jpql = "SELECT c FROM AutobusLocalBus c";
    String jpql2 = "SELECT c FROM VersionAppBus c";
    String jpql3 = "SELECT c FROM VersionAppWorkshop c";

    public VersionAppDAO(){
        compareVersionesApp();
    }

    @Override
    public void compareVersionesApp(){
        System.out.println("Comparando Versiones App");
        downloadWindow.getLblDescargando().setText("Comparando Versiones App...");
        //Se establecen las Queries
        TypedQuery<AutobusLocalBus> query = manager.createQuery(jpql, AutobusLocalBus.class);
        TypedQuery<VersionAppBus> query2 = manager.createQuery(jpql2,VersionAppBus.class);
        TypedQuery<VersionAppWorkshop> query3 = manager2.createQuery(jpql3,VersionAppWorkshop.class);
        //Sentencias que obtienen el autobús local y las Versiones App del taller con las Queries
        autobusLocalBus = query.getSingleResult();
        List<VersionAppWorkshop> versionesAppWorkshopListTemp = query3.getResultList();
        //Obtenemos las aplicaciones donde la marca sea la misma que la del autobús
        for (VersionAppWorkshop versionAppWorkshop : versionesAppWorkshopListTemp) {
            // Adds a version once for each matching brand entry. If a version lists the bus's
            // brand twice, it is added twice.
            for(MarcaWorkshop marcaWorkshop : versionAppWorkshop.getMarcaWorkshopList()){
                // The == check is only right for int ids; boxed Integer ids would compare object
                // identity instead of value.
                if (marcaWorkshop.getIdMarca() == autobusLocalBus.getIdAutobus().getIdMarca().getIdMarca()){
                    versionesAppWorkshopList.add(versionAppWorkshop);
                }
            }
        }
        // The bus side is not filtered by brand. Versions of other brands on the bus end up on the
        // delete list.
        versionesAppBusList = query2.getResultList();
        //Genera una lista con solo idVersionApp de la Class, para que se pueda hacer la comparación
        versionesAppBusList.forEach(versionAppBus -> {
            versionesAppBusIdListTemp.add(versionAppBus.getIdVersionApp());
            versionesAppBusIdListTemp2.add(versionAppBus.getIdVersionApp());
        });
        //Genera una lista con solo idVersionApp de la Class, para que se pueda hacer la comparación
        versionesAppWorkshopList.forEach(versionAppWorkshop -> {
            versionesAppWorkshopIdListTemp.add(versionAppWorkshop.getIdVersionApp());
            versionesAppWorkshopIdListTemp2.add(versionAppWorkshop.getIdVersionApp());
        });
        //Sentencia donde se comparan las Id listas y se remueven los datos que son iguales a otro
        versionesAppBusIdListTemp.removeAll(versionesAppWorkshopIdListTemp);
        // Uses the untouched second copy. Continuing the example, this leaves [12] to download.
        versionesAppWorkshopIdListTemp2.removeAll(versionesAppBusIdListTemp2);
        //Sentencia para pasar los datos que se quedaron sin compararse con otro a las Id listas correspondientes a cada proposito
        versionesAppBusIdList = versionesAppBusIdListTemp;
        versionesAppWorkshopIdList = versionesAppWorkshopIdListTemp2;
    }

    @Override
    public  List<VersionAppWorkshop> getVersionesAppToDownload() {
        if(versionesAppWorkshopIdList.isEmpty()){
            System.out.println("------ Todas las Versiones App están actualizados -------");
        }else{
            // Unlike the other steps, this one does not update the window label.
            for(Integer versionAppWorkshopId : versionesAppWorkshopIdList){
                TypedQuery<VersionAppWorkshop> namedQuery = manager2.createNamedQuery("VersionAppWorkshop.findByIdVersionApp", VersionAppWorkshop.class);
                namedQuery.setParameter("idVersionApp", versionAppWorkshopId);
                // getSingleResult throws if the id has disappeared from the workshop. Results add
                // up across repeated calls.
                versionesAppWorkshopNeededList.add(namedQuery.getSingleResult());
            }
        }
        return versionesAppWorkshopNeededList;
    }

    @Override
    public List<VersionAppBus> getVersionesAppToDelete(){
        if(versionesAppBusIdList.isEmpty()){
            System.out.println("------ No hay sobrantes en Versiones App del autobus -------");
        }else{
            downloadWindow.getLblDescargando().setText("Eliminando Versiones App...");
            for(Integer versionAppBusId : versionesAppBusIdList){
                TypedQuery<VersionAppBus> namedQuery = manager.createNamedQuery("VersionAppBus.findByIdVersionApp", VersionAppBus.class);
                namedQuery.setParameter("idVersionApp", versionAppBusId);
                versionesAppBusToDeleteList.add(namedQuery.getSingleResult());
            }
        }
        return versionesAppBusToDeleteList;
    }

    @Override
    public VersionAppBus addNewVersionApp(VersionAppWorkshop versionAppWorkshop) {
        VersionAppBus versionAppBus = new VersionAppBus();
        try{
            versionAppBus.setIdVersionApp(versionAppWorkshop.getIdVersionApp());
            // Only the app id is copied into a new AppBus, so that app must already exist on the
            // bus for the link to hold.
            AppBus appBus = new AppBus(versionAppWorkshop.getIdApp().getIdApp());
            versionAppBus.setIdApp(appBus);
            versionAppBus.setVersionApp(versionAppWorkshop.getVersionApp());
            versionAppBus.setNotaVersionApp(versionAppWorkshop.getNotaVersionApp());
            versionAppBus.setNombreArchivoVersionApp(versionAppWorkshop.getNombreArchivoVersionApp());
            // The local folder is built from the workshop's folder name under the bus's fixed apps
            // root, not copied from the workshop path.
            versionAppBus.setRutaVersionApp("/home/autobus/Software/Apps/" + versionAppWorkshop.getIdApp().getNombreCarpetaApp());
            versionAppBus.setFechaAltaVersionApp(versionAppWorkshop.getFechaAltaVersionApp());
            manager.getTransaction().begin();
            manager.persist(versionAppBus);
            // Failures are logged and rolled back, and null is returned.
            manager.getTransaction().commit();
        }catch (PersistenceException ex){
            System.out.println("Ha ocurrido una excepcion sql agregando una nueva VersionApp en el autobús");
            ex.printStackTrace();
            versionAppBus = null;
            if(manager.getTransaction().isActive()){
                manager.getTransaction().rollback();
            }
        }
        return versionAppBus;
    }

    @Override
    public String deleteOldVersionApp(VersionAppBus versionAppBus){
        String nombre = null;
        try{
            // Returns null if the read before the remove, or the remove, fails.
            nombre = versionAppBus.getVersionApp();
            manager.getTransaction().begin();
            manager.remove(versionAppBus);
            manager.getTransaction().commit();
        }catch (PersistenceException ex){
            System.out.println("Ha ocurrido una excepcion sql eliminando una VersionApp sobrante en el autobús");
            ex.printStackTrace();
            nombre = null;
            if(manager.getTransaction().isActive()){
                manager.getTransaction().rollback();
            }
        }
        return nombre;
    }

    @Override
    public List<VersionAppBus> updateVersionesApp() {
        if(versionesAppWorkshopList.isEmpty()){
            System.out.println("------ No hay Versiones App en el taller -------");
        }else{
            downloadWindow.getLblDescargando().setText("Actualizando Versiones App...");
            // Covers only the brand-filtered versions, including ones just added. Each row gets
            // its own transaction.
            for(VersionAppWorkshop versionAppWorkshop : versionesAppWorkshopList){
                try{
                    // Used to keep the bus's own path. A version that is not on the bus, because
                    // its add failed, has no row to update; the next run downloads it again.
                    VersionAppBus versionAppBusTemp = manager.find(VersionAppBus.class, versionAppWorkshop.getIdVersionApp());
                    if(versionAppBusTemp == null){
                        continue;
                    }
                    VersionAppBus versionAppBus = new VersionAppBus();
                    versionAppBus.setIdVersionApp(versionAppWorkshop.getIdVersionApp());
                    AppBus appBus = new AppBus(versionAppWorkshop.getIdApp().getIdApp());
                    versionAppBus.setIdApp(appBus);
                    versionAppBus.setVersionApp(versionAppWorkshop.getVersionApp());
                    versionAppBus.setNotaVersionApp(versionAppWorkshop.getNotaVersionApp());
                    versionAppBus.setNombreArchivoVersionApp(versionAppWorkshop.getNombreArchivoVersionApp());
                    versionAppBus.setRutaVersionApp(versionAppBusTemp.getRutaVersionApp());
                    versionAppBus.setFechaAltaVersionApp(versionAppWorkshop.getFechaAltaVersionApp());
                    manager.getTransaction().begin();
                    manager.merge(versionAppBus);
                    manager.getTransaction().commit();
                }catch (PersistenceException ex){
                    System.out.println("Ha ocurrido una excepcion sql actualizando una VersionApp en el autobús");
                    ex.printStackTrace();
                    if(manager.getTransaction().isActive()){
                        manager.getTransaction().rollback();
                    }
                }
            }
        }
        // Returns the bus list from the comparison, not the merged entities.
        return versionesAppBusList;
    }

}
