package mx.com.jalretor.bussoftwareupdaterworkshop.daos;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;

import mx.com.jalretor.bussoftwareupdaterworkshop.connections.JPAConnection;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.bus.StreamingBus;
import mx.com.jalretor.bussoftwareupdaterworkshop.entities.workshop.StreamingWorkshop;
import mx.com.jalretor.bussoftwareupdaterworkshop.views.DownloadWindow;

public class StreamingDAO implements IStreamingDAO{

    DownloadWindow downloadWindow;
    JPAConnection jpa;
    EntityManager manager;
    EntityManager manager2;
    List<StreamingBus> streamingsBusList;    //FOUND IN BUS
    List<StreamingWorkshop> streamingsWorkshopList; //FOUND IN WORKSHOP
    List<Integer> streamingsBusIdListTemp;
    List<Integer> streamingsWorkshopIdListTemp;
    List<Integer> streamingsBusIdListTemp2;
    List<Integer> streamingsWorkshopIdListTemp2;
    List<Integer> streamingsBusIdList;
    List<Integer> streamingsWorkshopIdList;
    List<StreamingWorkshop> streamingsWorkshopNeededList;
    List<StreamingBus> streamingsBusToDeleteList;
    String jpql;
    String jpql2;

    //AUTO CONSTRUCTOR
    public StreamingDAO() {
        this.downloadWindow = DownloadWindow.returnDownloadWindow();
        this.jpa = JPAConnection.returnJPAConnection();
        this.manager = jpa.getManager();
        this.manager2 = jpa.getManager2();
        this.streamingsBusList = new ArrayList<>();
        this.streamingsWorkshopList = new ArrayList<>();
        this.streamingsBusIdListTemp = new ArrayList<>();
        this.streamingsWorkshopIdListTemp = new ArrayList<>();
        this.streamingsBusIdListTemp2 = new ArrayList<>();
        this.streamingsWorkshopIdListTemp2 = new ArrayList<>();
        this.streamingsBusIdList = new ArrayList<>();
        this.streamingsWorkshopIdList = new ArrayList<>();
        this.streamingsWorkshopNeededList = new ArrayList<>();
        this.streamingsBusToDeleteList = new ArrayList<>();
        this.jpql = "SELECT c FROM StreamingBus c";
        this.jpql2 = "SELECT c FROM StreamingWorkshop c";

        // The comparison runs at construction, so building the DAO already queries both databases.
        compareStreamings();
    }   //FIN AUTO CONSTRUCTOR


    //COMPARA LOS STREAMINGS EXISTENTES EN EL AUTOBUS CON LOS DEL TALLER PARA DETERMINAR CUALES DESCARGAR Y CUALES ELIMINAR
    //ASIGNA LOS RESULTADOS A LAS LISTAS Y LISTAS CORRESPONDIENTES
    @Override
    public void compareStreamings() {
        System.out.println("Comparando Streamings");
        downloadWindow.getLblDescargando().setText("Comparando Streamings...");

        //POPULATING BUS AND WORKSHOP LISTS
        TypedQuery<StreamingBus> query = manager.createQuery(jpql, StreamingBus.class);
        TypedQuery<StreamingWorkshop> query2 = manager2.createQuery(jpql2, StreamingWorkshop.class);
        streamingsBusList = query.getResultList();
        streamingsWorkshopList = query2.getResultList();

        //CLONING BUS LIST INTO SEVERAL TEMP LISTS FOR BASIC ID COMPARISSON
        streamingsBusList.forEach(streamingBus -> {
            streamingsBusIdListTemp.add(streamingBus.getIdStreaming());
            streamingsBusIdListTemp2.add(streamingBus.getIdStreaming());
        });

        //CLONING WORKSHOP LIST INTO SEVERAL TEMP LISTS FOR BASIC ID COMPARISSON
        streamingsWorkshopList.forEach(streamingWorkshop -> {
            streamingsWorkshopIdListTemp.add(streamingWorkshop.getIdStreaming());
            streamingsWorkshopIdListTemp2.add(streamingWorkshop.getIdStreaming());
        });

        //COMPARISSON TO TAKE THOSE THAT ARE INSIDE THE BUS, BUT NOT INSIDE THE WORKSHOP AND VICE VERSA
        streamingsBusIdListTemp.removeAll(streamingsWorkshopIdListTemp);
        // Uses the full second bus copy. The first was trimmed on the previous line, and using it
        // here would push shared ids into the download list.
        streamingsWorkshopIdListTemp2.removeAll(streamingsBusIdListTemp2);
        // Reference assignment onto the Temp list, which is never cleared, so running compare
        // again accumulates ids.
        streamingsBusIdList = streamingsBusIdListTemp;
        streamingsWorkshopIdList = streamingsWorkshopIdListTemp2;
    }


    //RETURNS A LIST WITH ALL THE OBJECTS TO DOWNLOAD INSIDE THE BUS
    @Override
    public List<StreamingWorkshop> getStreamingsToDownload() {
        if (streamingsWorkshopIdList.isEmpty()) {
            System.out.println("------ Todos los Streamings están actualizados -------");
        } else {
            downloadWindow.getLblDescargando().setText("Insertando Streamings...");
            for (Integer streamingWorkshopId : streamingsWorkshopIdList) {
                TypedQuery<StreamingWorkshop> namedQuery = manager2.createNamedQuery("StreamingWorkshop.findByIdStreaming", StreamingWorkshop.class);
                namedQuery.setParameter("idStreaming", streamingWorkshopId);
                // Throws if the id does not match exactly one workshop row, and this is not
                // caught.
                streamingsWorkshopNeededList.add(namedQuery.getSingleResult());
            }
        }
        // The field accumulates, so a second call duplicates every entry.
        return streamingsWorkshopNeededList;
    }

    //RETURNS A LIST WITH ALL THE OBJECTS TO DELETE INSIDE THE BUS
    @Override
    public List<StreamingBus> getStreamingsToDelete() {
        if (streamingsBusIdList.isEmpty()) {
            System.out.println("------ No hay sobrantes en Streamings del autobus -------");
        } else {
            downloadWindow.getLblDescargando().setText("Eliminando Streamings...");
            for (Integer streamingBusId : streamingsBusIdList) {
                TypedQuery<StreamingBus> namedQuery = manager.createNamedQuery("StreamingBus.findByIdStreaming", StreamingBus.class);
                namedQuery.setParameter("idStreaming", streamingBusId);
                streamingsBusToDeleteList.add(namedQuery.getSingleResult());
            }
        }
        // A second call to this method also duplicates the entries.
        return streamingsBusToDeleteList;
    }


    //ADDs A NEW STREAMING INTO THE DATABASE INSIDE THE BUS
    @Override
    public StreamingBus addNewStreaming(StreamingWorkshop streamingWorkshop) {
        StreamingBus streamingBus = new StreamingBus();
        try {
            streamingBus.setIdStreaming(streamingWorkshop.getIdStreaming());
            streamingBus.setNombreStreaming(streamingWorkshop.getNombreStreaming());
            streamingBus.setNombreCarpetaStreaming(streamingWorkshop.getNombreCarpetaStreaming());
            manager.getTransaction().begin();
            // The bus manager owns the transaction. A failure is printed and rolled back, and
            // null is returned.
            manager.persist(streamingBus);
            manager.getTransaction().commit();
        } catch (PersistenceException ex) {
            System.out.println("Ha ocurrido una excepcion sql agregando un nuevo Streaming en el autobús");
            ex.printStackTrace();
            streamingBus = null;
            if (manager.getTransaction().isActive()) {
                manager.getTransaction().rollback();
            }
        }
        return streamingBus;
    }

    //DELETES AN OLD STREAMING FROM THE DATABASE OF THE BUS
    @Override
    public String deleteOldStreaming(StreamingBus streamingBus) {
        String nombre = null;
        try {
            nombre = streamingBus.getNombreStreaming();
            manager.getTransaction().begin();
            // Only works on entities managed by the bus manager, such as those returned by
            // getStreamingsToDelete.
            manager.remove(streamingBus);
            manager.getTransaction().commit();
        } catch (PersistenceException ex) {
            System.out.println("Ha ocurrido una excepcion sql eliminando un Streaming sobrante en el autobús");
            ex.printStackTrace();
            nombre = null;
            if (manager.getTransaction().isActive()) {
                manager.getTransaction().rollback();
            }
        }
        // The name is captured before removal, and is null if the delete fails.
        return nombre;
    }

    //UPDATES ALL THE STREAMINGS INSIDE THE BUS WITH THE VALUES INSIDE THE WORKSHOP
    @Override
    public List<StreamingBus> updateStreamings() {
        if (streamingsWorkshopList.isEmpty()) {
            System.out.println("------ No hay Streamings en el taller -------");
        } else {
            downloadWindow.getLblDescargando().setText("Actualizando Streamings...");
            for (StreamingWorkshop streamingWorkshop : streamingsWorkshopList) {
                try {
                    StreamingBus streamingBus = new StreamingBus();
                    streamingBus.setIdStreaming(streamingWorkshop.getIdStreaming());
                    streamingBus.setNombreStreaming(streamingWorkshop.getNombreStreaming());
                    streamingBus.setNombreCarpetaStreaming(streamingWorkshop.getNombreCarpetaStreaming());
                    manager.getTransaction().begin();
                    // merge inserts or overwrites by id, with one transaction per streaming so
                    // that one failure leaves the rest unaffected.
                    manager.merge(streamingBus);
                    manager.getTransaction().commit();
                } catch (PersistenceException ex) {
                    System.out.println("Ha ocurrido una excepcion sql actualizando un Streaming en el autobús");
                    ex.printStackTrace();
                    if (manager.getTransaction().isActive()) {
                        manager.getTransaction().rollback();
                    }
                }
            }
        }
        // This is the bus snapshot from compare time, not the updated rows.
        return streamingsBusList;
    }
}   //FIN CLASS STREAMING DAO
