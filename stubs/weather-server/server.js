// Stand-in for the weather service the app's WeatherData calls (that service is no longer served).
// Answers from a small table of US places, on loopback only, with no npm dependencies:
//   GET /weather/{zip}                 e.g. /weather/10001
//   GET /weather/{latitude},{longitude} e.g. /weather/40.7506,-73.9972 (nearest place within 25 km)
// 200 {"place": ..., "zip": ..., "temp_f": 72.5, "weather": "Partly Cloudy", "qpf_day_in": 0}
// 404 {"error": "No cities match ..."} when it knows no such place.
// Port: first argument, else WEATHER_PORT, else 8089.
'use strict';
const http = require('http');

const PLACES = [
	{ place: 'New York, NY', zip: '10001', lat: 40.7506, lon: -73.9972, temp_f: 72.5, weather: 'Partly Cloudy', qpf_day_in: 0 },
	{ place: 'Seattle, WA', zip: '98101', lat: 47.6101, lon: -122.3344, temp_f: 54.3, weather: 'Rain', qpf_day_in: 0.42 },
	{ place: 'Chicago, IL', zip: '60601', lat: 41.8858, lon: -87.6181, temp_f: 61, weather: 'Overcast', qpf_day_in: 0.05 },
	{ place: 'Phoenix, AZ', zip: '85004', lat: 33.4515, lon: -112.0685, temp_f: 95.2, weather: 'Clear', qpf_day_in: 0 },
	{ place: 'San Francisco, CA', zip: '94105', lat: 37.7898, lon: -122.3942, temp_f: 58.1, weather: 'Fog', qpf_day_in: 0.01 },
	{ place: 'Miami, FL', zip: '33131', lat: 25.7663, lon: -80.1917, temp_f: 84.7, weather: 'Thunderstorm', qpf_day_in: 1.25 },
];
const MAX_KM = 25;

function distanceKm(lat1, lon1, lat2, lon2) {
	const rad = Math.PI / 180;
	const a = Math.sin((lat2 - lat1) * rad / 2) ** 2
		+ Math.cos(lat1 * rad) * Math.cos(lat2 * rad) * Math.sin((lon2 - lon1) * rad / 2) ** 2;
	return 2 * 6371 * Math.asin(Math.sqrt(a));
}

function find(query) {
	if (/^\d{5}$/.test(query)) {
		return PLACES.find((p) => p.zip === query);
	}
	const m = /^(-?\d+(?:\.\d+)?),(-?\d+(?:\.\d+)?)$/.exec(query);
	if (!m) {
		return undefined;
	}
	const lat = Number(m[1]);
	const lon = Number(m[2]);
	let best;
	let bestKm = MAX_KM;
	for (const p of PLACES) {
		const km = distanceKm(lat, lon, p.lat, p.lon);
		if (km <= bestKm) {
			best = p;
			bestKm = km;
		}
	}
	return best;
}

function send(res, status, body) {
	res.writeHead(status, { 'Content-Type': 'application/json; charset=utf-8' });
	res.end(JSON.stringify(body));
}

const server = http.createServer((req, res) => {
	const m = /^\/weather\/([^/?]+)$/.exec(req.url.split('?')[0]);
	if (req.method !== 'GET' || !m) {
		return send(res, 404, { error: 'Not found' });
	}
	let query;
	try {
		query = decodeURIComponent(m[1]).trim();
	} catch (e) {
		query = '';
	}
	const p = find(query);
	if (!p) {
		return send(res, 404, { error: 'No cities match your search query: ' + query });
	}
	send(res, 200, { temp_f: p.temp_f, weather: p.weather, qpf_day_in: p.qpf_day_in });
});

const port = Number(process.argv[2] || process.env.WEATHER_PORT || 8089);
server.listen(port, '127.0.0.1', () => {
	console.log('weather stand-in listening on http://127.0.0.1:' + port + '/weather');
});
