/*
 * Keeps the bus's streaming version rows in step with the workshop's. Workshop rows are read
 * through manager2, and bus rows are read and written through manager. Construction runs
 * compareVersionesStreaming, which keeps only the workshop versions linked to the bus's brand. It
 * then stores two ID differences in fields: bus IDs the workshop lacks, and workshop IDs the bus
 * lacks. The two getters turn those IDs into entities. Add, delete and update then write to the
 * bus store, each write in its own transaction. Progress text goes to the shared download window
 * label.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.bussoftwareupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.AutobusLocalBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.StreamingBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.VersionStreamingBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.MarcaWorkshop;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.VersionStreamingWorkshop;
import mx.com.jalretor.bussoftwareupdaterworkshop.views.DownloadWindow;

/**
 * Each instance holds the results of one comparison, and the getters and updateVersionesStreaming
 * read the lists that comparison filled.
 */
public class VersionStreamingDAO implements IVersionStreamingDAO{
    
    /**
     * The window and the connection come from static accessors, and manager and manager2 are
     * fetched once here and reused by every method.
     */
    DownloadWindow downloadWindow = DownloadWindow.returnDownloadWindow();
    JPAConnection jpa = JPAConnection.returnJPAConnection();
    EntityManager manager = jpa.getManager();
    EntityManager manager2 = jpa.getManager2();
    /**
     * Placeholder, replaced by the single row loaded in compareVersionesStreaming.
     */
    AutobusLocalBus autobusLocalBus = new AutobusLocalBus();
    
    List<VersionStreamingBus> versionesStreamingBusList = new ArrayList<>();
    List<VersionStreamingWorkshop> versionesStreamingWorkshopList = new ArrayList<>();
    List<MarcaWorkshop> marcasWorkshopList = new ArrayList<>();
    
    /**
     * Each ID list has two copies because removeAll changes the list it is called on. The first
     * bus copy and the second workshop copy are reduced, while the other two stay whole as the
     * arguments of the opposite difference.
     */
    List<Integer> versionesStreamingBusIdListTemp = new ArrayList<>();
    List<Integer> versionesStreamingWorkshopIdListTemp = new ArrayList<>();
    List<Integer> versionesStreamingBusIdListTemp2 = new ArrayList<>();
    List<Integer> versionesStreamingWorkshopIdListTemp2 = new ArrayList<>();
    
    List<Integer> versionesStreamingBusIdList = new ArrayList<>();
    List<Integer> versionesStreamingWorkshopIdList = new ArrayList<>();
    
    List<VersionStreamingWorkshop> versionesStreamingWorkshopNeededList = new ArrayList<>();
    List<VersionStreamingBus> versionesStreamingBusToDeleteList = new ArrayList<>();
    
    /**
     * These JPQL strings select whole tables: jpql and jpql2 run on manager, and jpql3 runs on
     * manager2.
     */
    String jpql = "SELECT c FROM AutobusLocalBus c";
    String jpql2 = "SELECT c FROM VersionStreamingBus c";
    String jpql3 = "SELECT c FROM VersionStreamingWorkshop c";
    
    /**
     * Field initializers run before this body, so the managers and the window are ready when the
     * comparison starts.
     */
    public VersionStreamingDAO(){
        compareVersionesStreaming();
    }
    
    //Obtenemos las versiones streaming del repositorio y listas del software del autobus y las comparamos por ID...
    
    @Override
    public void compareVersionesStreaming(){
        System.out.println("Comparando Versiones Streaming");
        downloadWindow.getLblDescargando().setText("Comparando Versiones Streaming...");
        
        TypedQuery<AutobusLocalBus> query = manager.createQuery(jpql, AutobusLocalBus.class);
        TypedQuery<VersionStreamingBus> query2 = manager.createQuery(jpql2, VersionStreamingBus.class);
        TypedQuery<VersionStreamingWorkshop> query3 = manager2.createQuery(jpql3, VersionStreamingWorkshop.class);
        
        // getSingleResult throws NoResultException on an empty table and NonUniqueResultException
        // on more than one row, so the bus store must hold exactly one local bus row.
        autobusLocalBus = query.getSingleResult();
        
        // Keeps only the workshop versions whose brand list includes the bus's brand, which is
        // reached through the local row's bus and its MarcaBus.
        List<VersionStreamingWorkshop> versionesStreamingWorkshopListTemp = query3.getResultList();
        versionesStreamingWorkshopListTemp.forEach((versionStreamingWorkshop) -> {
            versionStreamingWorkshop.getMarcaWorkshopList().forEach((marcaWorkshop) -> {
                // Objects.equals compares the ID values rather than Integer references, and it
                // accepts null on either side.
                if(Objects.equals(marcaWorkshop.getIdMarca(), autobusLocalBus.getIdAutobus().getIdMarca().getIdMarca())){
                    versionesStreamingWorkshopList.add(versionStreamingWorkshop);
                }
            });
        });
        
        versionesStreamingBusList = query2.getResultList();
        
        versionesStreamingBusList.forEach((versionStreamingBus) -> {
            versionesStreamingBusIdListTemp.add(versionStreamingBus.getIdVersionStreaming());
            versionesStreamingBusIdListTemp2.add(versionStreamingBus.getIdVersionStreaming());
        });
        
        versionesStreamingWorkshopList.forEach((versionStreamingWorkshop) -> {
            versionesStreamingWorkshopIdListTemp.add(versionStreamingWorkshop.getIdVersionStreaming());
            versionesStreamingWorkshopIdListTemp2.add(versionStreamingWorkshop.getIdVersionStreaming());
        });
        
        // Example: bus IDs [1, 2, 3] and workshop IDs [2, 3, 4] leave [1] here (on the bus only,
        // to delete) and [4] on the next line (in the workshop only, to download).
        versionesStreamingBusIdListTemp.removeAll(versionesStreamingWorkshopIdListTemp);
        versionesStreamingWorkshopIdListTemp2.removeAll(versionesStreamingBusIdListTemp2);
        
        // The result fields now refer to the reduced temp lists themselves.
        versionesStreamingBusIdList = versionesStreamingBusIdListTemp;
        versionesStreamingWorkshopIdList = versionesStreamingWorkshopIdListTemp2;

    }
    
    //Buscamos las versiones streaming nuevas del taller y las guardamos en una lista...
    
    @Override
    public List<VersionStreamingWorkshop> getVersionesStreamingToDownload(){
        // When there is nothing to download, the message is printed and the empty list is
        // returned.
        if(versionesStreamingWorkshopIdList.isEmpty()){
            System.out.println("------ Todas las Versiones Streaming están actualizados -------");
        }else{
            versionesStreamingWorkshopIdList.forEach((versionStreamingId) -> {
                // Runs one named query per ID; getSingleResult throws if an ID matches no row or
                // several rows, and that exception is not caught here.
                TypedQuery<VersionStreamingWorkshop> namedQuery = manager2.createNamedQuery("VersionStreamingWorkshop.findByIdVersionStreaming", VersionStreamingWorkshop.class);
                namedQuery.setParameter("idVersionStreaming",versionStreamingId);
                versionesStreamingWorkshopNeededList.add(namedQuery.getSingleResult());
            });
        }
        return versionesStreamingWorkshopNeededList;
    }
    
    //Buscamos las versiones streaming del autobus que ya no se necesitan y las guardamos en una lista
    
    @Override
    public List<VersionStreamingBus> getVersionesStreamingToDelete(){
        // When there is nothing to delete, the empty list is returned and the label is left
        // unchanged.
        if(versionesStreamingBusIdList.isEmpty()){
            System.out.println("------ No hay sobrantes en Versiones Streaming del autobus -------");
        }else{
            downloadWindow.getLblDescargando().setText("Eliminando Versiones Streaming...");
            versionesStreamingBusIdList.forEach((versionStreamingId) -> {
                // The entities are loaded through manager, so they are managed by it and
                // deleteOldVersionStreaming can remove them directly.
                TypedQuery<VersionStreamingBus> namedQuery = manager.createNamedQuery("VersionStreamingBus.findByIdVersionStreaming", VersionStreamingBus.class);
                namedQuery.setParameter("idVersionStreaming",versionStreamingId);
                versionesStreamingBusToDeleteList.add(namedQuery.getSingleResult());
            });
        }
        return versionesStreamingBusToDeleteList;
    }
    
    //Insertamos las nuevas versiones streaming en la base de datos del autobus...
    
    @Override
    public VersionStreamingBus addNewVersionStreaming(VersionStreamingWorkshop versionStreamingWorkshop){
        
        // Copies the workshop row's fields onto a new bus row that has the same ID.
        VersionStreamingBus versionStreamingBus = new VersionStreamingBus();
        try{
            versionStreamingBus.setIdVersionStreaming(versionStreamingWorkshop.getIdVersionStreaming());
            
            StreamingBus streamingBus= new StreamingBus(versionStreamingWorkshop.getIdStreaming().getIdStreaming());
            versionStreamingBus.setIdStreaming(streamingBus);
            
            
            
            versionStreamingBus.setVersionStreaming(versionStreamingWorkshop.getVersionStreaming());
            versionStreamingBus.setNotaVersionStreaming(versionStreamingWorkshop.getNotaVersionStreaming());
            versionStreamingBus.setNombreArchivoVersionStreaming(versionStreamingWorkshop.getNombreArchivoVersionStreaming());
            // The route is not copied like the other fields: it is a fixed base folder plus the
            // streaming's folder name.
            versionStreamingBus.setRutaVersionStreaming("/home/autobus/Software/Streamings/" + versionStreamingWorkshop.getIdStreaming().getNombreCarpetaStreaming());
            versionStreamingBus.setFechaAltaVersionStreaming(versionStreamingWorkshop.getFechaAltaVersionStreaming());
            
            // Each version gets its own begin, persist and commit, so one failed insert does not
            // undo earlier ones.
            manager.getTransaction().begin();
            manager.persist(versionStreamingBus);
            manager.getTransaction().commit();
            
        }catch(PersistenceException ex){
            System.out.println("Ha ocurrido una excepcion sql agregando una nueva VersionStreaming en el autobús");
            ex.printStackTrace();
            // Null tells the caller the insert failed. Rollback runs only on an active
            // transaction, because rollback on an inactive one throws IllegalStateException.
            versionStreamingBus = null;
            if(manager.getTransaction().isActive()){
                manager.getTransaction().rollback();
            }
        }
        return versionStreamingBus;
    }
    
    //Eliminamos las versiones streaming sobrantes del autobus en la base de datos del autobus...
    
    @Override
    public String deleteOldVersionStreaming(VersionStreamingBus versionStreamingBus){
        // Returns null when the name itself is null, or when the remove fails.
        String nombre = null;
        try{
            // The name is read before removal so it can be returned. remove needs an entity
            // managed by manager, as the entities from getVersionesStreamingToDelete are.
            nombre = versionStreamingBus.getVersionStreaming();
            manager.getTransaction().begin();
            manager.remove(versionStreamingBus);
            manager.getTransaction().commit();
        }catch(PersistenceException ex){
            System.out.println("Ha ocurrido una excepcion sql eliminando una VersionStreaming sobrante en el autobús");
            ex.printStackTrace();
            // On failure the name is dropped, so the caller sees null.
            nombre = null;
            if(manager.getTransaction().isActive()){
                manager.getTransaction().rollback();
            }
        }
        
        return nombre;
    } 
    
    //Actualizamos las versiones streaming del autobus en la base de datos del autobus...
    
    @Override
    public List<VersionStreamingBus> updateVersionesStreaming(){
        // Walks every brand-matched workshop version, not only new ones, so rows already on the
        // bus are refreshed with the workshop's current data.
        if(versionesStreamingWorkshopList.isEmpty()){
            System.out.println("------ No hay Versiones Streaming en el taller -------");
        }else{
            downloadWindow.getLblDescargando().setText("Actualizando Versiones Streaming...");
            for (VersionStreamingWorkshop versionStreamingWorkshop : versionesStreamingWorkshopList) {
                try{
                    // find returns null for a version not yet on the bus, because its add failed.
                    // There is no row to update, and the next run downloads it again. Add new
                    // versions before calling this method.
                    VersionStreamingBus versionStreamingBusTemp = manager.find(VersionStreamingBus.class, versionStreamingWorkshop.getIdVersionStreaming());
                    if(versionStreamingBusTemp == null){
                        continue;
                    }
                    
                    // A fresh object carrying the existing ID is merged, so merge copies its state
                    // onto the stored row instead of inserting a new one.
                    VersionStreamingBus versionStreamingBus = new VersionStreamingBus();
                    versionStreamingBus.setIdVersionStreaming(versionStreamingWorkshop.getIdVersionStreaming());
                    
                    StreamingBus streamingBus= new StreamingBus(versionStreamingWorkshop.getIdStreaming().getIdStreaming());
                    versionStreamingBus.setIdStreaming(streamingBus);
                    
                    versionStreamingBus.setVersionStreaming(versionStreamingWorkshop.getVersionStreaming());
                    
                    versionStreamingBus.setNotaVersionStreaming(versionStreamingWorkshop.getNotaVersionStreaming());
                    versionStreamingBus.setNombreArchivoVersionStreaming(versionStreamingWorkshop.getNombreArchivoVersionStreaming());
                    // The route is kept from the existing bus row instead of being rebuilt as in
                    // addNewVersionStreaming.
                    versionStreamingBus.setRutaVersionStreaming(versionStreamingBusTemp.getRutaVersionStreaming());
                    versionStreamingBus.setFechaAltaVersionStreaming(versionStreamingWorkshop.getFechaAltaVersionStreaming());
                    
                    manager.getTransaction().begin();
                    manager.merge(versionStreamingBus);
                    manager.getTransaction().commit();
                    
                }catch(PersistenceException ex){
                    System.out.println("Ha ocurrido una excepcion sql actualizando una VersionStreaming en el autobús");
                    ex.printStackTrace();
                    if(manager.getTransaction().isActive()){
                        manager.getTransaction().rollback();
                    }
                }
            }
        }
        // Returns the bus list loaded during the comparison, not the merged entities.
        return versionesStreamingBusList;
    }
}
