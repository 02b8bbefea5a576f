/*
 * Builds one shared, borderless download-progress window: a title, a logo, a cancel button, a
 * status label, an empty percentage label, a progress bar and a list of downloaded file names.
 * returnDownloadWindow creates the instance lazily, hidden, centred, fixed in size and always on
 * top, and returns that same instance afterwards. Label and button texts are read from the
 * Language properties and replace the Spanish defaults set just before them. Other code drives the
 * window only through the getters that hand out its live components and list model. The timer,
 * listener, x and file-name fields are only stored and returned here.
 */
package mx.com.jalretor.bussoftwareupdaterworkshop.views;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.util.Timer;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;

import mx.com.jalretor.bussoftwareupdaterworkshop.functions.Language;

public class DownloadWindow extends javax.swing.JFrame {

    /**
     * Field initializers run before the constructor body, so this is already set when
     * initComponents reads the translated texts.
     */
    Language language = Language.getLocalLanguage();

    /**
     * Stays null until the first returnDownloadWindow call. Being public and static, it can also
     * be read or replaced directly without going through that method.
     */
    public static DownloadWindow downloadWindow = null;
    /**
     * This is a java.util.Timer, not a Swing timer, so any task scheduled on it runs on a
     * background thread rather than the event dispatch thread.
     */
    private Timer timer = null;
    private ActionListener actionListener = null;
    private int x = 0;
    private String fileDownloading = "";

    /**
     * Created during field initialization, before initComponents binds the list to it, so the list
     * starts out showing this model.
     */
    private DefaultListModel<String> downloadListModel = new DefaultListModel<>();


    /**
     * Creates new form DownloadWindow
     */
    public DownloadWindow() {
        // Creates, lays out and packs every component; lblLogo and the other component fields are
        // null until this returns, so showIcon must not run earlier.
        initComponents();
    }
    /**
     * Metodo usado para validar solo se mande en la llamada uan misma ventana de descarga
     * @return ventana con la barra de decarga de los elementos
     */
    public static synchronized DownloadWindow returnDownloadWindow(){
        // The method is synchronized, so two threads can't both see null here and build two
        // windows.
        if(downloadWindow == null){
            downloadWindow = new DownloadWindow();

            // The logo is set here and not in the constructor, so a window made with new
            // DownloadWindow() has no logo until showIcon is called.
            downloadWindow.showIcon();

            // Passing null centres the frame on the screen, using the size that pack() gave it in
            // the constructor.
            downloadWindow.setLocationRelativeTo(null);
            downloadWindow.setResizable(false);
            downloadWindow.setAlwaysOnTop(true);
            //Con esta linea, el usuario solo podra ver eh interactuar con la
            //ventana cuando cuando el programa se llame a si mismo.
            downloadWindow.setVisible(false);
        }
        // Later calls return the existing instance and do not apply any of the settings above
        // again, so changes made to it by callers persist.
        return downloadWindow;
    }

    private void showIcon()
    {
        // The leading slash makes the path resolve from the classpath root; if the image is
        // absent, getResource returns null and the ImageIcon constructor throws a
        // NullPointerException.
        ImageIcon image = new ImageIcon(getClass().
                getResource("/mx/com/jalretor/bussoftwareupdaterworkshop/images/logo2.png"));
        this.lblLogo.setIcon(image);
    }

    @Override
    public Image getIconImage(){
        // The system class loader takes a path without a leading slash; initComponents calls this
        // method through setIconImage while building the frame.
        Image retValue = Toolkit.getDefaultToolkit().
                getImage(ClassLoader.getSystemResource("mx/com/jalretor/bussoftwareupdaterworkshop/images/logo.png"));

        return retValue;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        lblDownloadedFiles = new javax.swing.JLabel();
        btnCancelDownload = new javax.swing.JButton();
        lblDownloadSoftware = new javax.swing.JLabel();
        pnlLogo = new javax.swing.JPanel();
        lblLogo = new javax.swing.JLabel();
        prbDownloadBar = new javax.swing.JProgressBar();
        lblDownloading = new javax.swing.JLabel();
        lblPercentage = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jlstDownloaded = new javax.swing.JList<>();

        // Closing the frame ends the whole JVM, not just this window.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("DownloadWindow");
        setIconImage(getIconImage());
        // Decoration can only be changed while the frame is not displayable, so this must stay
        // before pack(), which makes it displayable.
        setUndecorated(true);

        lblDownloadedFiles.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lblDownloadedFiles.setText("Archivos descargados");
        // The hard-coded text above is overwritten at once; only the Language value is ever shown.
        lblDownloadedFiles.setText(language.getProperty("lblDownloadedFiles"));

        btnCancelDownload.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnCancelDownload.setText("Cancelar Descarga");
        // Starts disabled, so a click does nothing until a caller enables the button through
        // getBtnCancelarDescarga.
        btnCancelDownload.setEnabled(false);
        btnCancelDownload.setText(language.getProperty("cancelDownload"));
        // This listener only forwards to the empty handler below; the actual cancel behaviour
        // comes from listeners that other code adds to the button.
        btnCancelDownload.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelDownloadActionPerformed(evt);
            }
        });

        lblDownloadSoftware.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        lblDownloadSoftware.setForeground(new java.awt.Color(237, 112, 53));
        lblDownloadSoftware.setText("Descarga de Software");
        lblDownloadSoftware.setText(language.getProperty("lblDownloadSoftware"));

        javax.swing.GroupLayout pnlLogoLayout = new javax.swing.GroupLayout(pnlLogo);
        pnlLogo.setLayout(pnlLogoLayout);
        pnlLogoLayout.setHorizontalGroup(
                pnlLogoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(lblLogo, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        pnlLogoLayout.setVerticalGroup(
                pnlLogoLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(lblLogo, javax.swing.GroupLayout.DEFAULT_SIZE, 167, Short.MAX_VALUE)
        );

        lblDownloading.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lblDownloading.setText("Actualizando base de datos...");
        // The ellipsis is appended in code, after the translated text.
        lblDownloading.setText(language.getProperty("lblDownloading") + "...");

        // No text is set, so this label has no content until a caller sets it through
        // getLblPorcentaje.
        lblPercentage.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N

        jlstDownloaded.setFont(new java.awt.Font("Ubuntu", 1, 24)); // NOI18N
        // The list shows whatever this model holds, so strings added to downloadListModel appear
        // in the window without further calls.
        jlstDownloaded.setModel(downloadListModel);
        jScrollPane1.setViewportView(jlstDownloaded);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(pnlLogo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addGap(91, 91, 91)
                                                                .addComponent(btnCancelDownload, javax.swing.GroupLayout.PREFERRED_SIZE, 180, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addGap(41, 91, Short.MAX_VALUE))
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addGap(18, 18, 18)
                                                                .addComponent(lblDownloadSoftware, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                .addContainerGap())))
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                        .addComponent(jScrollPane1, javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                        .addGroup(layout.createSequentialGroup()
                                                                                .addComponent(lblDownloading)
                                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                                .addComponent(lblPercentage))
                                                                        .addComponent(lblDownloadedFiles))
                                                                .addGap(0, 354, Short.MAX_VALUE))
                                                        .addComponent(prbDownloadBar, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                .addContainerGap())))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(lblDownloadSoftware)
                                                .addGap(35, 35, 35)
                                                .addComponent(btnCancelDownload, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addComponent(pnlLogo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 40, Short.MAX_VALUE)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(lblDownloading)
                                        .addComponent(lblPercentage))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(prbDownloadBar, javax.swing.GroupLayout.PREFERRED_SIZE, 36, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(lblDownloadedFiles)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE)
                                .addContainerGap())
        );

        // Sizes the frame to the preferred sizes of the layout; returnDownloadWindow relies on
        // this size when it centres the frame.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Intentionally has no body here; all cancel handling is attached from outside.
     */
    private void btnCancelDownloadActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelDownloadActionPerformed

    }//GEN-LAST:event_btnCancelDownloadActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
            /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // This creates a separate window outside the singleton and shows it straight away,
                // with its logo and the cancel button still disabled.
                DownloadWindow window = new DownloadWindow();
                window.showIcon();
                window.setVisible(true);
            }
        });
    }

    public Timer getTimer() {
        return timer;
    }

    /**
     * Only stores the timer; nothing in this class schedules or cancels it.
     */
    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    public ActionListener getActionListener() {
        return actionListener;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public String getFileDownloading() {
        return fileDownloading;
    }

    public void setFileDownloading(String fileDownloading) {
        this.fileDownloading = fileDownloading;
    }

    /**
     * Returns the live model, not a copy, so callers add downloaded file names to it directly.
     */
    public DefaultListModel<String> getDownloadListModel() {
        return downloadListModel;
    }

    public void setDownloadListModel(DefaultListModel<String> downloadListModel) {
        // The list shows the new model too, so items added to it appear.
        this.downloadListModel = downloadListModel;
        jlstDownloaded.setModel(downloadListModel);
    }

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton btnCancelDownload;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JList<String> jlstDownloaded;
    private javax.swing.JLabel lblDownloadSoftware;
    private javax.swing.JLabel lblDownloadedFiles;
    private javax.swing.JLabel lblDownloading;
    private javax.swing.JLabel lblLogo;
    private javax.swing.JLabel lblPercentage;
    private javax.swing.JPanel pnlLogo;
    private javax.swing.JProgressBar prbDownloadBar;
    // End of variables declaration//GEN-END:variables

    public JButton getBtnCancelarDescarga() {
        return btnCancelDownload;
    }

    /**
     * Like the other component setters below, this only replaces the field; the component already
     * placed in the layout stays on screen, while later getter calls return the new one.
     */
    public void setBtnCancelarDescarga(JButton btnCancelarDescarga) {
        this.btnCancelDownload = btnCancelarDescarga;
    }

    public JScrollPane getjScrollPane1() {
        return jScrollPane1;
    }

    public void setjScrollPane1(JScrollPane jScrollPane1) {
        this.jScrollPane1 = jScrollPane1;
    }

    /**
     * Returns the list bound to downloadListModel; setDownloadListModel keeps the two in step,
     * whereas setJlstDescargados does not rebind any model.
     */
    public JList<String> getJlstDescargados() {
        return jlstDownloaded;
    }

    public void setJlstDescargados(JList<String> jlstDescargados) {
        this.jlstDownloaded = jlstDescargados;
    }

    public JLabel getLblArchivosDescargados() {
        return lblDownloadedFiles;
    }

    public void setLblArchivosDescargados(JLabel lblArchivosDescargados) {
        this.lblDownloadedFiles = lblArchivosDescargados;
    }

    public JLabel getLblDescargaSoftware() {
        return lblDownloadSoftware;
    }

    public void setLblDescargaSoftware(JLabel lblDescargaSoftware) {
        this.lblDownloadSoftware = lblDescargaSoftware;
    }

    public JLabel getLblDescargando() {
        return lblDownloading;
    }

    public void setLblDescargando(JLabel lblDescargando) {
        this.lblDownloading = lblDescargando;
    }

    public JLabel getLblLogo() {
        return lblLogo;
    }

    public void setLblLogo(JLabel lblLogo) {
        this.lblLogo = lblLogo;
    }

    public JLabel getLblPorcentaje() {
        return lblPercentage;
    }

    public void setLblPorcentaje(JLabel lblPorcentaje) {
        this.lblPercentage = lblPorcentaje;
    }

    public JPanel getPnlLogo() {
        return pnlLogo;
    }

    public void setPnlLogo(JPanel pnlLogo) {
        this.pnlLogo = pnlLogo;
    }

    /**
     * Nothing in this class sets the bar's range or value, so the progress shown depends entirely
     * on the caller.
     */
    public JProgressBar getPrbBarraDescarga() {
        return prbDownloadBar;
    }

    public void setPrbBarraDescarga(JProgressBar prbBarraDescarga) {
        this.prbDownloadBar = prbBarraDescarga;
    }
}
