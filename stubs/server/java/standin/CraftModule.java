/* Stand-in for the plant server's craft endpoints: process monitoring (craft flows with their
   instruments, devices and cameras, the open/shut data door and its 1005 live pushes), instrument and
   device details with 24-hour and date-range statistics, alarms derived from the readings against
   their limits, and hourly forecasts of the out-water indicators (a linear trend over the last
   readings) with warnings and prevention plans. Data: standin/seed-craft.json; readings are made
   every 10 minutes from each instrument's and device's model and kept in memory. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class CraftModule implements Module {
    static final String A = "/sc/applet/";
    static final long MINUTE = 60_000, SLOT = 10 * MINUTE, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
    static final long LIVE_MS = 2000, PUSH_SECONDS = 3;
    static final int TREND_POINTS = 6; // readings the forecast trend is fitted to (1 hour)
    static final long HORIZON = HOUR;   // a forecast is for one hour after its calculation

    static class Flow { String craftId, flowName; }

    static class Section { String id, flowId, name; }

    static class Point { String id, sectionId, name; }

    static class Instrument {
        String id, pointId, name, unit;
        double min, max, base, swing, noise;
        int dp = 2;
        Double scopeStart, scopeEnd;
        int scopeState;
        transient List<double[]> readings; // {time, value} every SLOT
        transient double live;
        transient long liveAt;
        transient Random rnd;
    }

    static class Device {
        String id, pointId, name, model, installDate;
        double power, ratedCurrent, aBase, sinceHours, faultRate;
        Double hzBase;
        int now, upkeepDays;
        List<String> operators = new ArrayList<>();
        transient List<long[]> periods;   // {start, end (0 = still going), state 1 run / 0 stop / 2 fault}
        transient List<double[]> samples; // {time, a, hzSetpoint, hz} every SLOT
        transient double[] live;
        transient long liveAt;
        transient Random rnd;
    }

    static class Camera { String id, pointId, name, model, ip; }

    static class Indicator {
        String id, name, instrumentId;
        double zb;
        List<String> plans = new ArrayList<>();
    }

    static class Seed {
        int historyDays = 30, forecastDays = 7;
        List<Flow> flows;
        List<Section> sections;
        List<Point> points;
        List<Instrument> instruments;
        List<Device> devices;
        List<Camera> cameras;
        List<Indicator> indicators;
    }

    private Seed d;
    private long historyStart;
    private Store store;
    private Push push;
    private final Map<Store.Session, String> doors = new HashMap<>(); // client -> open flow
    private ScheduledExecutorService timer;

    @Override
    public void register(Router r, Store s, Push p) {
        store = s;
        push = p;
        d = Store.GSON.fromJson(s.seed("craft"), new TypeToken<Seed>() {}.getType());
        long now = System.currentTimeMillis();
        historyStart = now / SLOT * SLOT - d.historyDays * DAY;
        for (Instrument i : d.instruments) {
            i.rnd = new Random(i.id.hashCode());
            i.readings = new ArrayList<>();
        }
        for (Device e : d.devices) {
            e.rnd = new Random(e.id.hashCode());
            e.samples = new ArrayList<>();
            e.periods = periods(e, now);
        }
        advance(now);

        // ---- process monitoring
        r.on(A + "craft/getCraftFlowList", q -> {
            JsonObject o = new JsonObject();
            JsonArray flows = new JsonArray();
            for (Flow f : d.flows) {
                JsonObject t = new JsonObject();
                t.addProperty("craftId", f.craftId);
                t.addProperty("flowName", f.flowName);
                flows.add(t);
            }
            o.add("craftFlowList", flows);
            o.add("instrumentCraftFlowList", tree(1));
            o.add("equipmentCraftFlowList", tree(2));
            o.add("cameraCraftFlowList", tree(3));
            return o;
        });
        r.on(A + "craft/openCraftDoor", q -> {
            Flow f = flow(q.need("systemId"));
            doors.put(q.session, f.craftId);
            Store.Session client = q.session;
            timer().execute(() -> pushTo(client)); // the first push right away, then every few seconds
            return live(f.craftId);
        });
        r.on(A + "craft/shutCraftDoor", q -> {
            doors.remove(q.session);
            return null;
        });

        // ---- instruments
        r.on(A + "craft/getInstrumentRealTime", q -> {
            Instrument i = instrument(q.need("id"));
            advance(System.currentTimeMillis());
            Point pt = point(i.pointId);
            JsonObject o = new JsonObject();
            o.addProperty("instrument_name", i.name);
            o.addProperty("location", section(pt.sectionId).name + "-" + pt.name);
            o.addProperty("value", num(liveValue(i), i.dp));
            o.addProperty("unit", i.unit);
            o.addProperty("update_time", Store.fmt(new java.util.Date(i.liveAt)));
            return o;
        });
        r.on(A + "craft/getInstrumentStatistic", q -> {
            advance(System.currentTimeMillis());
            return "0".equals(q.param("type", "")) ? deviceDetail(device(q.need("id"))) : instrumentDay(instrument(q.need("id")));
        });
        r.on(A + "craft/getInstrumentStatisticDetails", q -> {
            Instrument i = instrument(q.need("instrumentId"));
            advance(System.currentTimeMillis());
            long[] range = range(q);
            List<JsonObject> rows = new ArrayList<>();
            for (int k = i.readings.size() - 1; k >= 0; k--) {
                double[] rd = i.readings.get(k);
                if (!in(range, (long) rd[0])) continue;
                JsonObject o = new JsonObject();
                o.addProperty("data_time", minute((long) rd[0]));
                o.addProperty("data_value", num(rd[1], i.dp));
                o.addProperty("unit", i.unit);
                rows.add(o);
            }
            return Paging.page(rows, q);
        });

        // ---- devices
        r.on(A + "craft/getEquipmentRunParams", q -> {
            advance(System.currentTimeMillis());
            return runParams(device(q.need("id")));
        });
        r.on(A + "craft/getEquipment24Statistic", q -> {
            Device e = device(q.need("id"));
            advance(System.currentTimeMillis());
            JsonObject o = new JsonObject();
            o.addProperty("name", e.name);
            o.add("a_out", hourly(e.samples, 1, 2, "A"));
            o.add("hz_out", e.hzBase == null ? new JsonArray() : hourly(e.samples, 3, 2, "Hz"));
            return o;
        });
        r.on(A + "craft/getEquipmentStatisticDetails", q -> {
            Device e = device(q.need("equipmentId"));
            advance(System.currentTimeMillis());
            long[] range = range(q);
            List<JsonObject> rows = new ArrayList<>();
            if ("2".equals(q.param("type", ""))) { // run records
                for (int k = e.periods.size() - 1; k >= 0; k--) {
                    long[] pd = e.periods.get(k);
                    if (pd[2] != 1 || !in(range, pd[0])) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("run_start_time", Store.fmt(new java.util.Date(pd[0])));
                    o.addProperty("run_end_time", pd[1] == 0 ? "运行中" : Store.fmt(new java.util.Date(pd[1])));
                    o.addProperty("runTime", duration((pd[1] == 0 ? System.currentTimeMillis() : pd[1]) - pd[0]));
                    rows.add(o);
                }
            } else { // type 3: run parameters
                for (int k = e.samples.size() - 1; k >= 0; k--) {
                    double[] sm = e.samples.get(k);
                    if (!in(range, (long) sm[0])) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("data_time", minute((long) sm[0]));
                    o.addProperty("a_out", num(sm[1], 2));
                    o.addProperty("hz_sp_out", e.hzBase == null ? "--" : num(sm[2], 2));
                    o.addProperty("hz_out", e.hzBase == null ? "--" : num(sm[3], 2));
                    rows.add(o);
                }
            }
            return Paging.page(rows, q);
        });

        // ---- alarms and forecasts
        r.on(A + "calculate/getAlarmsDataList", q -> {
            advance(System.currentTimeMillis());
            return Paging.page(alarms(q.intParam("dataType", 0)), q);
        });
        r.on(A + "calculate/getLastForecast", q -> {
            long now2 = System.currentTimeMillis();
            advance(now2);
            long t = now2 / HOUR * HOUR;
            JsonObject o = new JsonObject();
            o.addProperty("calculate_time", minute(t));
            o.addProperty("djs", (t + HOUR - now2) / 1000);
            JsonArray tiles = new JsonArray();
            for (Indicator k : d.indicators) {
                double[] f = forecast(k, t);
                JsonObject tile = new JsonObject();
                tile.addProperty("name", k.name);
                tile.addProperty("unit", instrument(k.instrumentId).unit);
                tile.addProperty("value", num(f[0], instrument(k.instrumentId).dp));
                tile.addProperty("data_level", (int) f[1]);
                tile.addProperty("calculate_value_id", valueId(k, t));
                tiles.add(tile);
            }
            o.add("list", tiles);
            return o;
        });
        r.on(A + "calculate/getAiForecastList", q -> {
            long now2 = System.currentTimeMillis();
            advance(now2);
            long last = now2 / HOUR * HOUR;
            JsonArray out = new JsonArray();
            for (Indicator k : d.indicators) {
                Instrument i = instrument(k.instrumentId);
                JsonArray values = new JsonArray();
                for (long t = last - 23 * HOUR; t <= last; t += HOUR) {
                    JsonObject v = new JsonObject();
                    v.addProperty("dataValue", round(forecast(k, t)[0], i.dp));
                    v.addProperty("calculateTime", format("HH:mm", t));
                    v.addProperty("timess", minute(t));
                    v.addProperty("unit", i.unit);
                    values.add(v);
                }
                JsonObject o = new JsonObject();
                o.addProperty("name", k.name);
                o.addProperty("unit", i.unit);
                o.addProperty("zb", k.zb);
                o.add("value", values);
                out.add(o);
            }
            return out;
        });
        r.on(A + "calculate/getAlarmsPage", q -> {
            advance(System.currentTimeMillis());
            long[] range = range(q);
            List<JsonObject> rows = new ArrayList<>();
            for (long t : calcTimes()) {
                if (!in(range, t)) continue;
                for (Indicator k : d.indicators) {
                    double[] f = forecast(k, t);
                    if (f[1] == 0) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("calculate_time", minute(t));
                    o.addProperty("data_name", k.name);
                    o.addProperty("detail", detail(k, t, f));
                    o.addProperty("data_level", (int) f[1]);
                    o.addProperty("calculate_value_id", valueId(k, t));
                    rows.add(o);
                }
            }
            return Paging.page(rows, q);
        });
        r.on(A + "calculate/getCalculateHistory", q -> {
            advance(System.currentTimeMillis());
            long[] range = range(q);
            List<JsonObject> rows = new ArrayList<>();
            for (long t : calcTimes()) {
                if (!in(range, t)) continue;
                JsonArray values = new JsonArray();
                boolean abnormal = false;
                for (Indicator k : d.indicators) {
                    double[] f = forecast(k, t);
                    Instrument i = instrument(k.instrumentId);
                    JsonObject v = new JsonObject();
                    v.addProperty("data_name", k.name);
                    v.addProperty("unit", i.unit);
                    v.addProperty("data_value", num(f[0], i.dp));
                    v.addProperty("data_level", (int) f[1]);
                    values.add(v);
                    abnormal |= f[1] != 0;
                }
                JsonObject o = new JsonObject();
                o.addProperty("data_time", minute(t));
                o.addProperty("status", abnormal ? "异常" : "正常");
                o.add("value", values);
                rows.add(o);
            }
            return Paging.page(rows, q);
        });
        r.on(A + "calculate/detail", q -> {
            advance(System.currentTimeMillis());
            String id = q.param("calculate_value_id", "");
            int cut = id.indexOf('_');
            Indicator k = cut < 0 ? null : indicator(id.substring(0, cut));
            long t = cut < 0 ? -1 : parse("yyyyMMddHH", id.substring(cut + 1));
            if (k == null || !calcTimes().contains(t)) throw new ApiError("201", "预警记录不存在");
            Instrument i = instrument(k.instrumentId);
            double[] f = forecast(k, t);
            JsonObject calc = new JsonObject();
            calc.addProperty("calculate_time", minute(t));
            calc.addProperty("data_level", (int) f[1]);
            calc.addProperty("data_name", k.name);
            calc.addProperty("unit", i.unit);
            calc.addProperty("data_value", num(f[0], i.dp));
            calc.addProperty("detail", detail(k, t, f));
            JsonObject plan = new JsonObject();
            if (f[1] != 0) { // a warning has its prevention plan
                String[] keys = {"a", "b", "c"};
                for (int n = 0; n < keys.length && n < k.plans.size(); n++) {
                    String text = k.plans.get(n).replace("{value}", num(f[0], i.dp)).replace("{zb}", num(k.zb, i.dp))
                            .replace("{unit}", i.unit).replace("{name}", k.name).replace("{time}", format("HH:mm", t + HORIZON));
                    plan.addProperty("plan_" + keys[n], text);
                    plan.addProperty("plan" + keys[n].toUpperCase(Locale.ROOT), text);
                }
            }
            JsonArray all = new JsonArray();
            for (Indicator other : d.indicators) {
                double[] g = forecast(other, t);
                JsonObject v = new JsonObject();
                v.addProperty("dataName", other.name);
                v.addProperty("dataValue", num(g[0], instrument(other.instrumentId).dp));
                v.addProperty("dataLevel", (int) g[1]);
                all.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("Calculate", calc);
            o.add("plan", plan);
            o.addProperty("crtTime", minute(t));
            o.addProperty("calculateTime", minute(t + HORIZON));
            o.add("valueList", all);
            return o;
        });
    }

    // ---- the data over time

    /** Makes the readings and device samples of every 10 minutes up to now. */
    private void advance(long now) {
        for (Instrument i : d.instruments) {
            long t = i.readings.isEmpty() ? historyStart : (long) i.readings.get(i.readings.size() - 1)[0] + SLOT;
            for (; t <= now; t += SLOT) i.readings.add(new double[]{t, model(i, t)});
        }
        for (Device e : d.devices) {
            long t = e.samples.isEmpty() ? historyStart : (long) e.samples.get(e.samples.size() - 1)[0] + SLOT;
            for (; t <= now; t += SLOT) e.samples.add(sample(e, t));
        }
    }

    /** base + daily swing (highest at 14:00) + noise, within the instrument's range. */
    private static double model(Instrument i, long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        double hour = c.get(Calendar.HOUR_OF_DAY) + c.get(Calendar.MINUTE) / 60.0;
        double v = i.base + i.swing * Math.sin(2 * Math.PI * (hour - 8) / 24) + i.noise * i.rnd.nextGaussian();
        return round(Math.max(i.min, Math.min(i.max, v)), i.dp);
    }

    /** The real-time value: it moves towards the model every couple of seconds. */
    private double liveValue(Instrument i) {
        long now = System.currentTimeMillis();
        if (now - i.liveAt > LIVE_MS) {
            double last = i.liveAt == 0 ? i.readings.get(i.readings.size() - 1)[1] : i.live;
            i.live = round((last + model(i, now)) / 2, i.dp);
            i.liveAt = now;
        }
        return i.live;
    }

    /** {time, current A, frequency set-point Hz, frequency Hz}: zero current and frequency unless running. */
    private double[] sample(Device e, long t) {
        double sp = e.hzBase == null ? 0 : e.hzBase;
        if (state(e, t) != 1) return new double[]{t, 0, sp, 0};
        double a = e.aBase * (1 + 0.03 * e.rnd.nextGaussian());
        double hz = e.hzBase == null ? 0 : sp + 0.3 * e.rnd.nextGaussian();
        return new double[]{t, round(a, 2), sp, round(hz, 2)};
    }

    private double[] liveSample(Device e) {
        long now = System.currentTimeMillis();
        if (now - e.liveAt > LIVE_MS) {
            e.live = sample(e, now);
            e.liveAt = now;
        }
        return e.live;
    }

    /** Run / stop periods back from now: the last one is seed.now since sinceHours; stops are faults by chance. */
    private List<long[]> periods(Device e, long now) {
        List<long[]> out = new ArrayList<>();
        long start = now - (long) (e.sinceHours * HOUR);
        long end = 0;
        int state = e.now;
        while (true) {
            out.add(0, new long[]{start, end, state});
            if (start <= historyStart) break;
            int prev = state != 1 ? 1 : (e.rnd.nextDouble() < e.faultRate ? 2 : 0);
            double hours = prev == 1 ? 6 + e.rnd.nextDouble() * 24 : 0.5 + e.rnd.nextDouble() * 5;
            end = start;
            start = end - (long) (hours * HOUR);
            state = prev;
        }
        return out;
    }

    private static int state(Device e, long t) {
        for (long[] p : e.periods) if (t < p[1] || p[1] == 0) return (int) p[2];
        return e.now;
    }

    // ---- process monitoring

    /** One kind's tree (1 instruments, 2 devices, 3 cameras): flow roots, sections, point positions, parents first. */
    private JsonArray tree(int kind) {
        JsonArray out = new JsonArray();
        for (Flow f : d.flows) {
            List<JsonObject> nodes = new ArrayList<>();
            for (Section sec : d.sections) {
                if (!sec.flowId.equals(f.craftId)) continue;
                List<JsonObject> points = new ArrayList<>();
                for (Point pt : d.points) {
                    if (pt.sectionId.equals(sec.id) && has(kind, pt.id)) points.add(node(pt.id, sec.id, 2, pt.name));
                }
                if (points.isEmpty()) continue;
                nodes.add(node(sec.id, f.craftId, 1, sec.name));
                nodes.addAll(points);
            }
            if (nodes.isEmpty()) continue;
            out.add(node(f.craftId, "0", 0, f.flowName));
            for (JsonObject n : nodes) out.add(n);
        }
        return out;
    }

    private static JsonObject node(String id, String parentId, int level, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("craftId", id);
        o.addProperty("parentId", parentId);
        o.addProperty("craftLevel", level);
        o.addProperty("flowName", name);
        return o;
    }

    private boolean has(int kind, String pointId) {
        if (kind == 1) for (Instrument i : d.instruments) if (i.pointId.equals(pointId)) return true;
        if (kind == 2) for (Device e : d.devices) if (e.pointId.equals(pointId)) return true;
        if (kind == 3) for (Camera c : d.cameras) if (c.pointId.equals(pointId)) return true;
        return false;
    }

    private boolean inFlow(String pointId, String flowId) {
        return section(point(pointId).sectionId).flowId.equals(flowId);
    }

    /** The live data of one flow, as the door answers and pushes it. */
    private JsonObject live(String flowId) {
        advance(System.currentTimeMillis());
        JsonArray instruments = new JsonArray(), devices = new JsonArray(), cameras = new JsonArray();
        for (Instrument i : d.instruments) {
            if (!inFlow(i.pointId, flowId)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("pointPositionId", i.pointId);
            o.addProperty("instrumentArchiveid", i.id);
            o.addProperty("instrumentName", i.name);
            o.addProperty("instrumentData", num(liveValue(i), i.dp));
            o.addProperty("unit", i.unit);
            o.addProperty("measureMin", i.min);
            o.addProperty("measureMax", i.max);
            o.addProperty("scopeValueStart", i.scopeStart == null ? -1 : i.scopeStart);
            o.addProperty("scopeValueEnd", i.scopeEnd == null ? -1 : i.scopeEnd);
            o.addProperty("scopeStateStart", i.scopeState);
            instruments.add(o);
        }
        long now = System.currentTimeMillis();
        for (Device e : d.devices) {
            if (!inFlow(e.pointId, flowId)) continue;
            long[] cur = e.periods.get(e.periods.size() - 1);
            JsonObject o = new JsonObject();
            o.addProperty("pointPositionId", e.pointId);
            o.addProperty("equipmentArchiveId", e.id);
            o.addProperty("equipmentName", e.name);
            o.addProperty("runTime", cur[2] == 1 ? duration(now - cur[0]) : "");
            o.addProperty("isRun", (int) cur[2]);
            devices.add(o);
        }
        for (Camera c : d.cameras) {
            if (!inFlow(c.pointId, flowId)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("pointPositionId", c.pointId);
            o.addProperty("cameraArchiveId", c.id);
            o.addProperty("cameraName", c.name);
            o.addProperty("pointPositionName", point(c.pointId).name);
            o.addProperty("cameraModel", c.model);
            o.addProperty("cameraIp", c.ip);
            cameras.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("systemId", flowId);
        o.add("instrumentList", instruments);
        o.add("equipmentList", devices);
        o.add("cameraList", cameras);
        return o;
    }

    private synchronized ScheduledExecutorService timer() {
        if (timer == null) {
            timer = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "standin-craft-door");
                t.setDaemon(true);
                return t;
            });
            timer.scheduleWithFixedDelay(() -> {
                synchronized (store) {
                    for (Store.Session client : new ArrayList<>(doors.keySet())) pushTo(client);
                }
            }, PUSH_SECONDS, PUSH_SECONDS, TimeUnit.SECONDS);
        }
        return timer;
    }

    /** 1005 with the open flow's live data to the client's sockets; a closed login closes its door. */
    private void pushTo(Store.Session client) {
        synchronized (store) {
            String flowId = doors.get(client);
            if (flowId == null) return;
            if (!store.isLive(client)) {
                doors.remove(client);
                return;
            }
            push.toSession(client, "1005", live(flowId));
        }
    }

    // ---- instruments and devices

    private JsonObject instrumentDay(Instrument i) {
        JsonArray points = hourly(i.readings, 1, i.dp, i.unit);
        for (int n = 0; n < points.size(); n++) { // the instrument chart reads data_value
            JsonObject p = points.get(n).getAsJsonObject();
            p.add("data_value", p.remove("value"));
        }
        JsonObject o = new JsonObject();
        o.add("instrument_statis", points);
        return o;
    }

    /** Means of the last 24 hours, hour by hour: [{value, hours "HH:00", hour "MM-dd HH:00", unit}]. */
    private static JsonArray hourly(List<double[]> rows, int col, int dp, String unit) {
        long last = System.currentTimeMillis() / HOUR * HOUR;
        JsonArray out = new JsonArray();
        for (long h = last - 23 * HOUR; h <= last; h += HOUR) {
            double sum = 0;
            int n = 0;
            for (int k = rows.size() - 1; k >= 0 && rows.get(k)[0] >= h; k--) {
                if (rows.get(k)[0] < h + HOUR) {
                    sum += rows.get(k)[col];
                    n++;
                }
            }
            if (n == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("value", round(sum / n, dp));
            o.addProperty("hours", format("HH:00", h));
            o.addProperty("hour", format("MM-dd HH:00", h));
            o.addProperty("unit", unit);
            out.add(o);
        }
        return out;
    }

    private JsonArray runParams(Device e) {
        double[] sm = liveSample(e);
        JsonArray out = new JsonArray();
        out.add(param("电流(A)", num(sm[1], 2)));
        if (e.hzBase != null) {
            out.add(param("频率(Hz)", num(sm[3], 2)));
            out.add(param("设定频率(Hz)", num(sm[2], 2)));
        }
        return out;
    }

    private static JsonObject param(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("params", name);
        o.addProperty("value", value);
        return o;
    }

    private JsonObject deviceDetail(Device e) {
        long now = System.currentTimeMillis();
        long[] cur = e.periods.get(e.periods.size() - 1);
        Point pt = point(e.pointId);
        JsonArray states = new JsonArray();
        JsonObject run = info("运行状态", cur[2] == 1 ? "运行" : cur[2] == 2 ? "故障" : "停止");
        run.addProperty("hlr_realtime_value", (int) cur[2]);
        states.add(run);
        states.add(info("设备型号", e.model));
        states.add(info("额定功率", num(e.power, e.power % 1 == 0 ? 0 : 2) + "kW"));
        states.add(info("额定电流", num(e.ratedCurrent, e.ratedCurrent % 1 == 0 ? 0 : 1) + "A"));
        states.add(info("投运日期", e.installDate));
        long today = startOfDay(now), runToday = 0, runTotal = 0;
        int faults = 0, repaired = 0;
        for (long[] p : e.periods) {
            long end = p[1] == 0 ? now : p[1];
            if (p[2] == 1) {
                runTotal += end - p[0];
                runToday += Math.max(0, end - Math.max(p[0], today));
            }
            if (p[2] == 2) {
                faults++;
                if (p[1] != 0) repaired++;
            }
        }
        states.add(info("今日运行", duration(runToday)));
        JsonArray operators = new JsonArray();
        for (String uid : e.operators) {
            Store.User u = store.user(uid);
            if (u == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("user_name", u.user_name);
            o.addProperty("user_account", u.user_account);
            operators.add(o);
        }
        long installed = parse("yyyy-MM-dd", e.installDate);
        int upkeeps = (int) ((now - installed) / (e.upkeepDays * DAY));
        long lastUpkeep = installed + upkeeps * e.upkeepDays * DAY;
        JsonObject o = new JsonObject();
        o.addProperty("equipment_name", e.name);
        o.addProperty("point_position_name", section(pt.sectionId).name + "-" + pt.name);
        o.add("equipment_states", states);
        o.add("exe_params", runParams(e));
        o.addProperty("run_time", cur[2] == 1 ? duration(now - cur[0]) : "0");
        o.addProperty("total_run_time", duration(runTotal));
        o.add("operator_list", operators);
        o.addProperty("breakdown_count", String.valueOf(faults));
        o.addProperty("repair", String.valueOf(repaired));
        o.addProperty("upkeep", String.valueOf(upkeeps));
        o.addProperty("upkeep_day", format("yyyy-MM-dd", lastUpkeep));
        o.addProperty("next_upkeep_day", format("yyyy-MM-dd", lastUpkeep + e.upkeepDays * DAY));
        return o;
    }

    private static JsonObject info(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        return o;
    }

    // ---- alarms

    /** Newest first: dataType 0 device faults and over-current, 1 readings outside their limits; one per episode. */
    private List<JsonObject> alarms(int dataType) {
        List<Object[]> found = new ArrayList<>(); // {time, detail, pointId}
        if (dataType == 1) {
            for (Instrument i : d.instruments) {
                boolean was = false;
                for (double[] rd : i.readings) {
                    boolean is = outside(i, rd[1]);
                    if (is && !was) found.add(new Object[]{(long) rd[0], waterDetail(i, rd[1]), i.pointId});
                    was = is;
                }
            }
        } else {
            for (Device e : d.devices) {
                for (long[] p : e.periods) {
                    if (p[2] == 2 && p[0] >= historyStart) found.add(new Object[]{p[0], e.name + "故障停机", e.pointId});
                }
                boolean was = false;
                for (double[] sm : e.samples) {
                    boolean is = sm[1] > e.ratedCurrent;
                    if (is && !was) {
                        found.add(new Object[]{(long) sm[0], e.name + " 电流" + num(sm[1], 2) + "A，超过额定电流" + num(e.ratedCurrent, 0) + "A", e.pointId});
                    }
                    was = is;
                }
            }
        }
        found.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
        List<JsonObject> out = new ArrayList<>();
        for (Object[] f : found) {
            JsonObject o = new JsonObject();
            o.addProperty("dataType", dataType);
            o.addProperty("dataTime", Store.fmt(new java.util.Date((Long) f[0])));
            o.addProperty("alarmsDetail", (String) f[1]);
            o.addProperty("pointPositionName", point((String) f[2]).name);
            out.add(o);
        }
        return out;
    }

    /** The app's red-bar rule: both limits -> outside [start, end]; start alone by scopeState. */
    static boolean outside(Instrument i, double v) {
        boolean hasStart = i.scopeStart != null && i.scopeStart >= 0, hasEnd = i.scopeEnd != null && i.scopeEnd >= 0;
        if (hasStart && hasEnd) return v < i.scopeStart || v > i.scopeEnd;
        if (!hasStart) return false;
        switch (i.scopeState) {
            case 0: return v > i.scopeStart;
            case 1: return v >= i.scopeStart;
            case 2: return v < i.scopeStart;
            case 3: return v <= i.scopeStart;
            case 4: return v != i.scopeStart;
            default: return false;
        }
    }

    private static String waterDetail(Instrument i, double v) {
        boolean high = i.scopeEnd != null && i.scopeEnd >= 0 ? v > i.scopeEnd : i.scopeState == 0 || i.scopeState == 1;
        double limit = i.scopeEnd != null && i.scopeEnd >= 0 && v > i.scopeEnd ? i.scopeEnd : i.scopeStart;
        return i.name + " " + num(v, i.dp) + i.unit + (high ? "，超过上限" : "，低于下限") + num(limit, i.dp) + i.unit;
    }

    // ---- forecasts

    /** {value, level}: the trend of the last readings up to t, one hour ahead; level 3/2/1 above zb, 1.15 zb, 1.3 zb. */
    private double[] forecast(Indicator k, long t) {
        Instrument i = instrument(k.instrumentId);
        int last = (int) Math.min(i.readings.size() - 1, (t - historyStart) / SLOT);
        int n = Math.min(TREND_POINTS, last + 1);
        double sx = 0, sy = 0, sxx = 0, sxy = 0;
        for (int x = 0; x < n; x++) {
            double y = i.readings.get(last - n + 1 + x)[1];
            sx += x;
            sy += y;
            sxx += x * x;
            sxy += x * y;
        }
        double slope = n < 2 ? 0 : (n * sxy - sx * sy) / (n * sxx - sx * sx);
        double value = round(Math.max(0, sy / n + slope * ((n - 1) / 2.0 + HORIZON / (double) SLOT)), i.dp);
        double r = value / k.zb;
        return new double[]{value, r > 1.3 ? 1 : r > 1.15 ? 2 : r > 1 ? 3 : 0};
    }

    /** The hourly calculation times of the last forecastDays, newest first. */
    private List<Long> calcTimes() {
        long last = System.currentTimeMillis() / HOUR * HOUR;
        List<Long> out = new ArrayList<>();
        for (long t = last; t > last - d.forecastDays * DAY; t -= HOUR) out.add(t);
        return out;
    }

    private String detail(Indicator k, long t, double[] f) {
        Instrument i = instrument(k.instrumentId);
        String head = "预测" + format("MM-dd HH:mm", t + HORIZON) + "出水" + k.name + "为" + num(f[0], i.dp) + i.unit;
        if (f[1] == 0) return head + "，未超过设计标准" + num(k.zb, i.dp) + i.unit;
        return head + "，超过设计标准" + num(k.zb, i.dp) + i.unit + "（超出" + Math.round((f[0] / k.zb - 1) * 100) + "%）";
    }

    private static String valueId(Indicator k, long t) {
        return k.id + "_" + format("yyyyMMddHH", t);
    }

    // ---- look-ups, dates and numbers

    private Flow flow(String id) {
        for (Flow f : d.flows) if (f.craftId.equals(id)) return f;
        throw new ApiError("201", "工艺流程不存在");
    }

    private Section section(String id) {
        for (Section x : d.sections) if (x.id.equals(id)) return x;
        throw new IllegalStateException("seed: no section " + id);
    }

    private Point point(String id) {
        for (Point x : d.points) if (x.id.equals(id)) return x;
        throw new IllegalStateException("seed: no point " + id);
    }

    private Instrument instrument(String id) {
        for (Instrument x : d.instruments) if (x.id.equals(id)) return x;
        throw new ApiError("201", "仪表不存在");
    }

    private Device device(String id) {
        for (Device x : d.devices) if (x.id.equals(id)) return x;
        throw new ApiError("201", "设备不存在");
    }

    private Indicator indicator(String id) {
        for (Indicator x : d.indicators) if (x.id.equals(id)) return x;
        return null;
    }

    /** {from, to} from startTime / endTime (yyyy-MM-dd, the end day included); empty means open. */
    private static long[] range(Req q) {
        String from = q.param("startTime", ""), to = q.param("endTime", "");
        return new long[]{from.isEmpty() ? Long.MIN_VALUE : day(from), to.isEmpty() ? Long.MAX_VALUE : day(to) + DAY};
    }

    private static long day(String s) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            return f.parse(s.trim()).getTime();
        } catch (ParseException e) {
            throw new ApiError("201", "日期格式不正确：" + s);
        }
    }

    private static boolean in(long[] range, long t) {
        return t >= range[0] && t < range[1];
    }

    private static long parse(String pattern, String s) {
        try {
            return new SimpleDateFormat(pattern).parse(s).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    private static long startOfDay(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static String format(String pattern, long t) {
        return new SimpleDateFormat(pattern).format(new java.util.Date(t));
    }

    private static String minute(long t) {
        return format("yyyy-MM-dd HH:mm", t);
    }

    private static String duration(long ms) {
        long minutes = ms / MINUTE;
        return minutes >= 60 ? minutes / 60 + "小时" + minutes % 60 + "分钟" : minutes + "分钟";
    }

    static double round(double v, int dp) {
        double f = Math.pow(10, dp);
        return Math.round(v * f) / f;
    }

    static String num(double v, int dp) {
        return String.format(Locale.ROOT, "%." + dp + "f", v);
    }
}
