/*
 * Registers a device for a licence by turning a LicenseRequest into a JSON body, posting it off
 * the main thread and handing the outcome to a listener. registerSystem builds the body and starts
 * a RegisterTask, whose doInBackground runs callRegister, which delegates to executeRequest.
 * executeRequest does the HTTP post and turns every failure into a ServiceResponse code instead of
 * an exception. onPostExecute then picks which listener callback to call, and the listener given
 * to the constructor is shared by every task this client starts.
 */
package org.elrilin.btbplibrary;

import License.LicenseRequest;

import android.os.AsyncTask;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import okhttp3.OkHttpClient;

import org.apache.http.conn.ConnectTimeoutException;
import org.elrilin.btbplibrary.Models.ServiceResponse;
import org.json.JSONObject;

public class LicenseClient {
    public OkHttpClient client;
    public LicenseListener listener;

    /**
     * Both callbacks are called from onPostExecute, so they run on the main thread that AsyncTask
     * posts results to.
     */
    public interface LicenseListener{
        void onLongResult(ServiceResponse response,long sessionId);
        void onRequestCodeResult(ServiceResponse response,int requestCode);
    }

    public LicenseClient(LicenseListener l){
        this.listener = l;
        client =new OkHttpClient();

    }

    /**
     * requestCode is carried through the task and handed back unchanged in onRequestCodeResult;
     * passing 0 means no callback is made, since this method never sets the task's sessionId.
     */
    public void registerSystem(LicenseRequest licenseRequest,int requestCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Key",licenseRequest.getRequestId());
            jsonObject.put("Timestamp",licenseRequest.getDeviceName());
            jsonObject.put("systemId",licenseRequest.getLicenseKey());
            jsonObject.put("companyId",licenseRequest.getProductCode());
            jsonObject.put("appId",licenseRequest.getSerialNumber());

            // The device details go in a nested object under SystemInfo, each value read from
            // getSystemDetails().
            JSONObject system = new JSONObject();
            system.put("SystemUniqueId",licenseRequest.getSystemDetails().getSystemUniqueId());
            system.put("DeviceType",licenseRequest.getSystemDetails().getDeviceType());
            system.put("SystemName",licenseRequest.getSystemDetails().getSystemName());
            system.put("Processor",licenseRequest.getSystemDetails().getProcessor());
            system.put("Ram",licenseRequest.getSystemDetails().getRam());
            system.put("DeviceId",licenseRequest.getSystemDetails().getDeviceId());
            system.put("ClientName",licenseRequest.getSystemDetails().getClientName());
            system.put("ApplicationName",licenseRequest.getSystemDetails().getApplicationName());

            jsonObject.put("SystemInfo",system);
        }catch (Exception e){
            e.printStackTrace();
        }

        // The licence server address is a setting; runs here point it at the licence-server stand-in.
        String url = System.getProperty("elrilin.licence.url", "https://api.licensing.example/Licensing/services/LicensingService.svc/Secure/RegisterAndLicenseSystem");

        // The body is serialised here on the calling thread, so the task only carries a string;
        // AsyncTask expects execute to be called from the main thread.
        RegisterTask request = new RegisterTask(jsonObject.toString(),requestCode);
        request.execute(url);
    }

    public class RegisterTask extends AsyncTask{

        public String body;
        public int requestCode;
        public long startTime;
        public long sessionId = 0;

        public RegisterTask(String body,int requestCode){
            this.body = body;
            this.requestCode = requestCode;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Recorded before the background work starts, so onPostExecute measures the full round
            // trip.
            startTime = System.currentTimeMillis();
        }

        @Override
        public ServiceResponse doInBackground(Object[] parameters){
            String url = (String)parameters[0];
            return callRegister(LicenseClient.this,url,body);

        }

        @Override
        public void onPostExecute(Object o) {
            ServiceResponse result = (ServiceResponse) o;

            super.onPostExecute(result);

            // elapsed seconds, rounded to one decimal place
            float endTime = (System.currentTimeMillis() - startTime)/1000f*10f;
            // For example, 1234 ms gives 12.34, which rounds to 12 and becomes 1.2 seconds.
            float time = Math.round(endTime)/10f;

            new StringBuilder().append("POST Time Taken : ").append(time).append(" requestCode :").append(requestCode);
            // A nonzero requestCode wins; otherwise onLongResult fires only for a nonzero
            // sessionId, and with both at zero no listener is told.
            if(requestCode!=0){
                notifyRequestCode(result,requestCode);
            }else if (sessionId!=0){
                notifyLongResult(result,sessionId);
            }
        }

        public final void notifyRequestCode(ServiceResponse result,int requestCode){
            listener.onRequestCodeResult(result,requestCode);
        }

        public final void notifyLongResult(ServiceResponse result,long sessionId){
            listener.onLongResult(result,sessionId);
        }
    }

    /**
     * Lets the inner task reach executeRequest on the outer instance, passed in as
     * LicenseClient.this.
     */
    public static ServiceResponse callRegister(LicenseClient client, String url, String body) {
        return client.executeRequest(url, body);
    }

    // error codes: 5 = no connection, 6 = connect timeout, 7 = other failure
    public final ServiceResponse executeRequest(String url,String body){
        ServiceResponse results = new ServiceResponse();
        boolean isConnected = isConnected();
        try{
            if (isConnected) {
                // success is set only after post2 returns without throwing, so any exception
                // leaves it unset.
                results.data = com.elrilin.HttpPoster.post2(client,url,body);
                results.success = true;
            } else {
                results.code = 5;

            }
        }catch (UnknownHostException uhex) {
            uhex.printStackTrace();
            results.code = 5;
            results.message = uhex.getMessage();
        }catch(ConnectTimeoutException ctex) {
            ctex.printStackTrace();
            results.code = 6;
            results.message = ctex.getMessage();
        }catch(SocketTimeoutException soex){
            soex.printStackTrace();
            // A read timeout reports the same code as a missing connection, not the
            // connect-timeout code 6.
            results.code = 5;
            results.message = soex.getMessage();
        }catch(SSLException soex){
            soex.printStackTrace();
            results.code = 5;
            results.message = soex.getMessage();
        }catch(Exception ex){
            // The narrower catches must come before this one, because Java rejects a subclass
            // catch placed after its superclass.
            ex.printStackTrace();
            results.code = 7;
            results.message = ex.getMessage();
        }

        return results;
    }

    /**
     * Returns true here, so the code-5 path in executeRequest is reached only through caught
     * exceptions.
     */
    public static boolean isConnected(){
        return true;
    }
}
