/*
 * Runs a connect step over a list of API clients. It first copies a value from the owner into the
 * owner's shared state, then asks each client in list order for its remote service, passing that
 * stored value.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.zaak;

import java.util.ArrayList;

/**
 * Connects each client to its remote service.
 */
public final class ConnectTask extends BaseConnectTask {

  public final ArrayList<Api.Client> clients;
  public final zaak owner;

  public ConnectTask(zaak owner, ArrayList clients) {
    super(owner, null);
    this.owner = owner;
    this.clients = clients;
  }

  @Override
  public final  void connectAll() {
    // This has to run before the loop because each getRemoteService call reads this same field.
    zaak.zad(owner).zaee.zaha = zaak.zag(owner);
    int size = clients.size();
    int i = 0;

    while(i < size) {
      Api.Client client = clients.get(i++);
      client.getRemoteService(zaak.zah(this.owner), zaak.zad(this.owner).zaee.zaha);
    }
  }
}
