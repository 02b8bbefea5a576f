package mx.com.jalretor.bussoftwareupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.bussoftwareupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.AppBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.AppWorkshop;
import mx.com.jalretor.bussoftwareupdaterworkshop.views.DownloadWindow;

/**
 * Compares the apps in the bus database (manager) with those in the workshop database (manager2)
 * by id, and serves the resulting download, delete and update lists.
 */
public class AppDAO implements IAppDAO{
    
    // Singlenton que llama a la ventana de descarga
    // para insertardarle texto según la acción que se está realizando
    // ("Descargando...", "App eliminada satisfactoriamente", etc).
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    
    // Clase que contiene los métodos para la conexión con la base de
    // datos, utilizando JPA
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    
    // Objeto del manejador de persistencia para la 1ra Conexión SQL
    EntityManager manager = jpa.getManager();
    
    // Objeto del manejador de persistencia para la 2da Conexión SQL
    EntityManager manager2 = jpa.getManager2();
    
    // Lista donde se almacena un listado de las App del Autobus
    List<AppBus> appsBusList = new ArrayList<>();
    
    // Lista donde se almacena un listado de las App del Taller
    List<AppWorkshop> appsWorkshopList = new ArrayList<>();
    
    // Listas temporales de ids, para comparar los Aps repetids
    // y llegar al final al listado completo de id de las App que
    // realmente se necesitan actualizar o eliminar
    List<Integer> appsBusIdListTemp = new ArrayList<>();
    /**
     * Each side's ids are kept twice because removeAll changes its list in place, and each
     * difference needs the other side's list still whole.
     */
    List<Integer> appsWorkshopIdListTemp = new ArrayList<>();
    /**
     * Example: bus ids [1,2,3] and workshop ids [2,3,4] leave [1] to delete and [4] to download.
     */
    List<Integer> appsBusIdListTemp2 = new ArrayList<>();
    List<Integer> appsWorkshopIdListTemp2 = new ArrayList<>();
    
    // Listado realmente necesario de id, de las App que se deben actualizar o eliminar
    List<Integer> appsBusIdList = new ArrayList<>();
    List<Integer> appsWorkshopIdList = new ArrayList<>();
    
    // Listado de App con las que se debe actualizar el autobus
    List<AppWorkshop> appsWorkshopNeededList = new ArrayList<>();
    
    // Listado de App que se deben eliminar del autobus
    List<AppBus> appsBusToDeleteList = new ArrayList<>();
    
    // String con las consultas JPQL
    String jpql = "SELECT c FROM AppBus c";
    String jpql2 = "SELECT c FROM AppWorkshop c";
    
    /**
     * Both databases are queried and the window label is set on every construction, so the lists
     * reflect the state at that moment.
     */
    public AppDAO() {
        compareApps();
    }
    
    /**
     * Run once per instance: the id lists are fields that are appended to and never cleared, so a
     * second call adds duplicate ids.
     */
    @Override
    public void compareApps() {
        System.out.println("Comparando Apps");
        downloadWindow.getLblDescargando().setText("Comparando Apps...");
        // Obtenemos todas las App del sistema autobus
        TypedQuery<AppBus> query = manager.createQuery(jpql, AppBus.class);
        // Obtenemos todas las App del Taller
        TypedQuery<AppWorkshop> query2 = manager2.createQuery(jpql2, AppWorkshop.class);
        
        // These results replace the initial empty lists; getAppsToDelete and updateApps depend on
        // them.
        appsBusList = query.getResultList();
        appsWorkshopList = query2.getResultList();
        
        // Almacenar Apps del Autobus
        appsBusList.forEach((appBus) -> { 
            // removeAll drops every occurrence of an id found in the other list, so a repeated id
            // on one side does not survive the difference.
            appsBusIdListTemp.add(appBus.getIdApp()); 
            appsBusIdListTemp2.add(appBus.getIdApp()); 
        });
        
        // Almacenar Apps del Taller
        appsWorkshopList.forEach((appWorkshop) -> { 
            appsWorkshopIdListTemp.add(appWorkshop.getIdApp()); 
            appsWorkshopIdListTemp2.add(appWorkshop.getIdApp()); 
        });
        
        /**
         * Con el método removeAll de Java, se compara una lista con la
         * otra, con base al id que se tiene almacenado en cada lista, y las
         * Apps que se repitan, son eliminadas (lo cual significa que las que
         * quedan en la lista son las Apps que se deben eliminar o actualizar).
         */
        // Diferencia de Apps del autobus con el taller
        appsBusIdListTemp.removeAll(appsWorkshopIdListTemp);
        // Diferencia de Apps del taller con el autobus
        appsWorkshopIdListTemp2.removeAll(appsBusIdListTemp2);
        
        // Al final de la diferencia de Apps del AUTOBUS con el TALLER, se obtiene un
        // listado con los id de las Apps (en el autobus), 
        // que se necesitan eliminar del autobus.
        appsBusIdList = appsBusIdListTemp;
        
        // Al final de la diferencia de Apps del TALLER con el AUTOBUS, se obtiene un
        // listado con los id de las Apps (en el taller), 
        // que se necesitan descargar al autobus.
        appsWorkshopIdList = appsWorkshopIdListTemp2;
    }
    
    @Override
    public List<AppWorkshop> getAppsToDownload() {
        // Uses the ids worked out at construction; nothing is compared again here.
        if(appsWorkshopIdList.isEmpty()) {
            // Si no hay Apps nuevas en el taller, mandamos un
            // mensaje que indique esto
            System.out.println("------ Todas las Apps están actualizados -------");
        } else {
            downloadWindow.getLblDescargando().setText("Insertando Apps...");
            // Mandamos el Listado de App que se van descargar al autobus
            for(Integer appWorkshopId: appsWorkshopIdList) {
                // Obtenemos la App correspondiente al id del iterador
                TypedQuery<AppWorkshop> namedQuery = manager2
                        .createNamedQuery("AppWorkshop.findByIdApp", AppWorkshop.class);
                // getSingleResult throws if the id no longer matches exactly one row, and nothing
                // here catches it.
                namedQuery.setParameter("idApp", appWorkshopId);
                // Agregamos la App a la lista appsWorkshopNeededList
                appsWorkshopNeededList.add(namedQuery.getSingleResult());
            }
        }
        // The list is a field, so calling this again appends the same apps a second time.
        return appsWorkshopNeededList;
    }
    
    @Override
    public List<AppBus> getAppsToDelete() {
        if(appsBusIdList.isEmpty()) {
            // Si no hay Apps sobrantes en el autobus, mandamos un
            // mensaje que indique esto.
            System.out.println("------ No hay sobrantes en Apps del autobus -------");
        } else {
            downloadWindow.getLblDescargando().setText("Eliminando Apps...");
            // Mandamos el Listado de App que se van a eliminar del autobus
            for(Integer appBusId: appsBusIdList) {
                // Obtenemos la App correspondiente al id del iterador
                TypedQuery<AppBus> namedQuery = manager.createNamedQuery("AppBus.findByIdApp", AppBus.class);
                namedQuery.setParameter("idApp", appBusId);
                // Agregamos la App a la lista appsBusToDeleteList
                appsBusToDeleteList.add(namedQuery.getSingleResult());
            }
        }
        return appsBusToDeleteList;
    }
    
    @Override
    public AppBus addNewApp(AppWorkshop appWorkshop) {
        AppBus appBus = new AppBus();
        // The workshop id is copied so the same app matches by id in the next comparison. Returns
        // null when the insert fails.
        try {
            // Sacamos los datos del AppWorkshop del Taller y los metemos
            // a un appBus con los datos de AppBus, para insertar esta nueva App
            // en el sistema al autobus
            appBus.setIdApp(appWorkshop.getIdApp());
            appBus.setNombreApp(appWorkshop.getNombreApp());
            appBus.setNombreCarpetaApp(appWorkshop.getNombreCarpetaApp());
            // Usamos JPA para realizar esta INSERCION
            manager.getTransaction().begin();
            manager.persist(appBus);
            manager.getTransaction().commit();
        } catch (PersistenceException ex) {
            System.out.println("Ha ocurrido una excepcion sql agregando una nueva App en el autobús");
            ex.printStackTrace();
            appBus = null;
            // A failed commit can leave the transaction inactive, so rollback is attempted only
            // when it is still active.
            if (manager.getTransaction().isActive()) {
                manager.getTransaction().rollback();
            }
        }
        return appBus;
    }
    
    @Override
    public String deleteOldApp(AppBus appBus) {
        String nombre = null;
        // The name is read before remove and is returned as the success value; null means the
        // delete failed.
        try {
            nombre = appBus.getNombreApp();
            // Eliminamos la App
            // Usamos JPA para realizar esta ELIMINACION
            manager.getTransaction().begin();
            // appBus must be managed by manager. remove rejects a detached entity with
            // IllegalArgumentException, which this catch does not cover.
            manager.remove(appBus);
            manager.getTransaction().commit();
        } catch (PersistenceException ex) {
            System.out.println("Ha ocurrido una excepcion sql eliminando una App sobrante en el autobús");
            ex.printStackTrace();
            nombre = null;
            if (manager.getTransaction().isActive()) {
                manager.getTransaction().rollback();
            }
        }
        return nombre;
    }
    
    @Override
    public List<AppBus> updateApps() {
        if(appsWorkshopList.isEmpty()) {
            // Si aún no hay Apps en el taller, mandamos un mensaje
            // informandolo
            System.out.println("------ No hay Apps en el taller -------");
        } else {
            downloadWindow.getLblDescargando().setText("Actualizando Apps...");
            // Actualizar el listado de App
            for (AppWorkshop appWorkshop : appsWorkshopList) {
                try {
                    AppBus appBus = new AppBus();
                    // Sacamos los datos del AppWorkshop del Taller y los metemos
                    // a un appBus con los datos de AppBus, para actualizar esta App
                    // en el sistema del autobus
                    appBus.setIdApp(appWorkshop.getIdApp());
                    appBus.setNombreApp(appWorkshop.getNombreApp());
                    appBus.setNombreCarpetaApp(appWorkshop.getNombreCarpetaApp());
                    // Usamos JPA para realizar esta ACTUALIZACION
                    manager.getTransaction().begin();
                    // merge updates the bus row with the same id, or inserts it if it is missing.
                    manager.merge(appBus);
                    manager.getTransaction().commit();
                } catch (PersistenceException ex) {
                    System.out.println("Ha ocurrido una excepcion sql actualizando una App en el autobús");
                    ex.printStackTrace();
                    if (manager.getTransaction().isActive()) {
                        manager.getTransaction().rollback();
                    }
                }
            }
        }
        // Returns the bus apps as read at comparison time, not the merged state.
        return appsBusList;
    }
}
