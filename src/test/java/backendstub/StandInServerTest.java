package backendstub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** OTP login against the stand-in on a free loopback port: the session it opens keeps the user's profile. */
public class StandInServerTest {

  private final StandInServer server = new StandInServer();
  private final HttpClient http = HttpClient.newHttpClient();
  private String token = "";

  @Before
  public void start() throws Exception {
    server.start(0);
  }

  @After
  public void stop() {
    server.stop();
  }

  private JsonObject post(String path, String body) throws Exception {
    HttpRequest req = HttpRequest.newBuilder(URI.create(server.baseUrl() + "/api" + path))
        .header("Authorization", "Bearer " + token)
        .POST(HttpRequest.BodyPublishers.ofString(body)).build();
    return JsonParser.parseString(http.send(req, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
  }

  @Test
  public void otpLoginOpensASessionThatKeepsTheProfile() throws Exception {
    String phone = "{\"phone\":{\"isd_code\":\"+91\",\"phone_wo_isd\":\"9876543210\"}";
    post("/v2/growth/profile/generateOTP", phone + "}");
    assertEquals("Incorrect OTP",
        post("/v2/growth/profile/loginOrSignup", phone + ",\"otp\":\"x\"}").getAsJsonObject("error").get("message").getAsString());
    String otp = post("/_standin/sms?phone=9876543210", "").getAsJsonObject("success").getAsJsonObject("data")
        .getAsJsonArray("messages").get(0).getAsString();

    token = post("/v2/growth/profile/loginOrSignup", phone + ",\"otp\":\"" + otp + "\"}")
        .getAsJsonObject("success").getAsJsonObject("data").get("token").getAsString();
    post("/v2/growth/profile/validateAndUpdate", "{\"new_values\":{\"name\":{\"name\":\"Asha\"}}}");
    JsonObject user = post("/v2/growth/profile/getAppProfile", "{}").getAsJsonObject("success")
        .getAsJsonObject("data").getAsJsonObject("user");

    assertEquals("Asha", user.get("name").getAsString());
    assertTrue(user.getAsJsonObject("phone_obj").get("phone").getAsString().endsWith("9876543210"));
  }
}
