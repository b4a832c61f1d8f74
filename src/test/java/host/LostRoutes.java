package host;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.DegradeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * ARouter's degrade service, told of each route it cannot find, with the postcard (its extras).
 * Registered by hand in ARouter's tables: the tests have no generated route table of their own.
 */
public class LostRoutes implements DegradeService {
    public static final List<Postcard> CARDS = new ArrayList<>();

    @Override
    public void onLost(Context context, Postcard postcard) {
        CARDS.add(postcard);
    }

    @Override
    public void init(Context context) {
    }

    @SuppressWarnings("unchecked")
    static void register() throws Exception {
        RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, LostRoutes.class, "/host/lost", "host", -1, Integer.MIN_VALUE);
        Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
        for (String name : new String[]{"providersIndex", "routes"}) {
            Field field = warehouse.getDeclaredField(name);
            field.setAccessible(true);
            ((Map<String, RouteMeta>) field.get(null)).put(name.equals("routes") ? "/host/lost" : DegradeService.class.getName(), meta);
        }
        CARDS.clear();
    }

    /** The last lost postcard for the path. */
    public static Postcard last(String path) {
        for (int i = CARDS.size() - 1; i >= 0; i--) if (CARDS.get(i).getPath().equals(path)) return CARDS.get(i);
        return null;
    }
}
